/*
 * Registers client-side dimension special effects under the mod resource "level_two" while the
 * mod-bus registration event runs. The effects use an END sky type and NaN as their float
 * argument. They override two methods: one returns black for every input and one returns true for
 * every x, y pair.
 */
package fr.mivadex.mbackrooms.world.leveltwo.dimension;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LevelTwoDimension {

    /**
     * Nested so that it can subscribe to the MOD bus, which is where the registration event is
     * posted.
     */
    @SuppressWarnings("removal")
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class LevelTwoSpecialEffectsHandler {

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {

            DimensionSpecialEffects customEffect = new DimensionSpecialEffects(Float.NaN, false, DimensionSpecialEffects.SkyType.END, false, false) {

                @Override
                public Vec3 m_5927_(Vec3 originalColor, float sunHeight) {
                    // All three channels are zero, so the result is black whatever originalColor
                    // and sunHeight hold.
                    float red = (0);
                    float green = (0);
                    float blue = (0);

                    return new Vec3(red, green, blue);
                }

                public boolean m_5781_(int x, int y) {
                    return true;
                }
            };

            event.register(BackroomsMod.getModResource("level_two"), customEffect);
        }
    }
}
