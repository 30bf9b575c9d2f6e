/*
 * Overrides fog for one dimension on the client. On each fog-render viewport event it compares the
 * dimension id of minecraft.f_91073_ with ModLevelGetter.RL_TWO. On a match it cancels the event
 * and supplies its own near and far distances with a spherical shape. Any other dimension keeps
 * the default fog.
 */
package fr.mivadex.mbackrooms.world.leveltwo.dimension;

import com.mojang.blaze3d.shaders.FogShape;

import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class LevelTwoClientEvents {

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Minecraft minecraft = Minecraft.m_91087_();

        // When f_91073_ is null there is no dimension to compare, so the event is left alone.
        if (minecraft.f_91073_ != null) {
            ResourceLocation currentDimensionId = minecraft.f_91073_.m_46472_().m_135782_();
            ResourceLocation targetDimensionId = ModLevelGetter.RL_TWO;

            float fogStart = 1.0F;
            float fogEnd = 40.0F;

            if (currentDimensionId.equals(targetDimensionId)) {
                // Cancelling is what makes the distances and shape set below take effect: fog
                // starts 1 block from the camera and reaches its far plane at 40 blocks.
                event.setCanceled(true);
                event.setNearPlaneDistance(fogStart);
                event.setFarPlaneDistance(fogEnd);
                event.setFogShape(FogShape.SPHERE);
            }
        }
    }
}
