/*
 * Registers client-side rendering effects for the level stairs dimension under the mod resource
 * level_stairs. The registration runs when Forge posts its special effects registration event on
 * the mod bus.
 */
package fr.mivadex.mbackrooms.world.levelstairs.dimension;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber
public class LevelStairsDimension {
    /**
     * This nested class subscribes on the mod event bus because the special effects registration
     * event is posted there, not on the game bus.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class LevelzeroSpecialEffectsHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {            
            // A NaN cloud height and SkyType.NONE leave the dimension with no clouds and no sky.
            // Of the overrides below, the one taking x and y returns false for every coordinate.
            // The colour hook ignores its inputs and always returns white. Cloud rendering always
            // returns false.
            DimensionSpecialEffects customEffect = new DimensionSpecialEffects(Float.NaN, false, DimensionSpecialEffects.SkyType.NONE, false, false) {
                @Override
                public boolean m_5781_(int x, int y) { return false; }
                @Override
                public boolean m_108885_() { return true; }
                @Override
                public Vec3 m_5927_(Vec3 color, float sunHeight) { return new Vec3(1.0, 1.0, 1.0); }
                @Override
                public boolean renderClouds(ClientLevel level, int ticks, float partialTick, PoseStack poseStack, double camX, double camY, double camZ, Matrix4f projectionMatrix) { return false; }
            };
            
            event.register(BackroomsMod.getModResource("level_stairs"), customEffect);
        }
    }
}
