/*
 * Registers, on the mod bus, the attribute sets for ten custom entity types. Each set is built
 * from its entity class's static createAttributes builder during the attribute creation event, so
 * every type listed here has its attributes before any instance exists.
 */
package fr.mivadex.mbackrooms.event;

import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.entity.custom.BEDEntity;
import fr.mivadex.mbackrooms.entity.custom.DeathRatEntity;
import fr.mivadex.mbackrooms.entity.custom.GuardianBEDEntity;
import fr.mivadex.mbackrooms.entity.custom.HollowMawEntity;
import fr.mivadex.mbackrooms.entity.custom.HowlerEntity;
import fr.mivadex.mbackrooms.entity.custom.LevelTwoEntity;
import fr.mivadex.mbackrooms.entity.custom.SStealerEntity;
import fr.mivadex.mbackrooms.entity.custom.SkinStealerEntity;
import fr.mivadex.mbackrooms.entity.custom.SmilerEntity;
import fr.mivadex.mbackrooms.entity.custom.VoltFishEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // m_22265_ turns each builder into the finished attribute set. An entity type added to
        // ModEntities needs its own line here as well.
        event.put(ModEntities.HOWLER.get(), HowlerEntity.createAttributes().m_22265_());
        event.put(ModEntities.SMILER.get(), SmilerEntity.createAttributes().m_22265_());
        event.put(ModEntities.DEATH_RAT.get(), DeathRatEntity.createAttributes().m_22265_());
        event.put(ModEntities.BED.get(), BEDEntity.createAttributes().m_22265_());
        event.put(ModEntities.GUARDIAN_BED.get(), GuardianBEDEntity.createAttributes().m_22265_());
        event.put(ModEntities.VOLT_FISH.get(), VoltFishEntity.createAttributes().m_22265_());
        // SKIN_STEALER and SSTEALER are separate types, each with its own class and attribute
        // builder.
        event.put(ModEntities.SKIN_STEALER.get(), SkinStealerEntity.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_MAW.get(), HollowMawEntity.createAttributes().m_22265_());
        event.put(ModEntities.SSTEALER.get(), SStealerEntity.createAttributes().m_22265_());
        event.put(ModEntities.LEVEL_TWO_ENTITY.get(), LevelTwoEntity.createAttributes().m_22265_());

    }
}
