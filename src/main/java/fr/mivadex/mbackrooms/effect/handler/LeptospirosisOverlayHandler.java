package fr.mivadex.mbackrooms.effect.handler;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.effect.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Full-screen sickly tint while the local player has leptospirosis. It pulses between 0.1 and 0.3
 * opacity, one cycle about every 3 seconds.
 * Registered as a class on the Forge bus in client setup, so only static handlers run.
 */
public class LeptospirosisOverlayHandler {
    private static final ResourceLocation OVERLAY_TEXTURE = BackroomsMod.getModResource("textures/misc/leptospirosis_overlay.png");

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Nothing is drawn without a local player or while the effect is absent.
        if (player == null || !player.m_21023_(ModEffects.LEPTOSPIROSIS.get())) {
            return;
        }

        AcidBurnOverlayHandler.draw(event, OVERLAY_TEXTURE, 0.2F + 0.1F * (float) Math.sin(player.f_19797_ / 10.0F));
    }
}
