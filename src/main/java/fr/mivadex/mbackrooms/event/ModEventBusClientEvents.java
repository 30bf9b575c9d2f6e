/*
 * Client-only subscriber on the mod bus. It ties each model layer location in ModModelLayers to
 * the factory that builds that layer's geometry, and binds the acidified water particle type to a
 * sprite-based provider. Every renderer that bakes one of these layers depends on the matching
 * line here.
 */
package fr.mivadex.mbackrooms.event;

import fr.mivadex.mbackrooms.entity.client.BEDModel;
import fr.mivadex.mbackrooms.entity.client.DeathRatModel;
import fr.mivadex.mbackrooms.entity.client.GuardianBEDModel;
import fr.mivadex.mbackrooms.entity.client.HollowMawModel;
import fr.mivadex.mbackrooms.entity.client.HowlerModel;
import fr.mivadex.mbackrooms.entity.client.LevelTwoEntityModel;
import fr.mivadex.mbackrooms.entity.client.ModModelLayers;
import fr.mivadex.mbackrooms.entity.client.SStealerModel;
import fr.mivadex.mbackrooms.entity.client.SmilerModel;
import fr.mivadex.mbackrooms.entity.client.VoltFishModel;
import fr.mivadex.mbackrooms.particles.ModParticles;
import fr.mivadex.mbackrooms.particles.custom.AcidifiedWaterParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEventBusClientEvents {


        /**
         * Each ModModelLayers key needs one entry. A layer that is baked but never registered here
         * has no definition to build from.
         */
        @SubscribeEvent
        public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {

                event.registerLayerDefinition(ModModelLayers.HOWLER_LAYER, HowlerModel::createBodyLayer);
                event.registerLayerDefinition(ModModelLayers.SMILER_LAYER, SmilerModel::createBodyLayer);
                event.registerLayerDefinition(ModModelLayers.DEATH_RAT_LAYER, DeathRatModel::createBodyLayer);
                event.registerLayerDefinition(ModModelLayers.BED_LAYER, BEDModel::createBodyLayer);
                event.registerLayerDefinition(ModModelLayers.GUARDIAN_BED_LAYER, GuardianBEDModel::createBodyLayer);
                event.registerLayerDefinition(ModModelLayers.VOLTFISH_LAYER, VoltFishModel::createBodyLayer);
                event.registerLayerDefinition(ModModelLayers.HOLLOWMAW_LAYER, HollowMawModel::createBodyLayer);
                // SStealerModel supplies two layers, a skin layer and a body layer, each from its
                // own factory under its own key.
                event.registerLayerDefinition(ModModelLayers.SSTEALER_SKIN, SStealerModel::createSkinLayer);
                event.registerLayerDefinition(ModModelLayers.SSTEALER, SStealerModel::createBodyLayer);
                event.registerLayerDefinition(ModModelLayers.LEVEL_TWO_ENTITY, LevelTwoEntityModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerParticleFactory(RegisterParticleProvidersEvent event) {
                // Provider::new receives the sprite set registered for this particle type, so the
                // particle's textures come from that set.
                event.registerSpriteSet(ModParticles.ACIDIFIED_WATER_PARTICLES.get(), AcidifiedWaterParticles.Provider::new);
        }
}
