package fr.mivadex.mbackrooms.effect.handler;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.effect.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Full-screen green tint while the local player has the acid burn effect, like InsanityOverlayHandler.
 * Registered as a class on the Forge bus in client setup, so only static handlers run.
 */
public class AcidBurnOverlayHandler {
    private static final ResourceLocation OVERLAY_TEXTURE = BackroomsMod.getModResource("textures/misc/acid_burn_overlay.png");

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Nothing is drawn without a local player or while the effect is absent.
        if (player == null || !player.m_21023_(ModEffects.ACIDBURN_EFFECT.get())) {
            return;
        }

        draw(event, OVERLAY_TEXTURE, 0.3F);
    }

    /** Draws the texture over the whole scaled screen at the given opacity; also used by LeptospirosisOverlayHandler. */
    static void draw(RenderGuiEvent.Pre event, ResourceLocation texture, float opacity) {
        Minecraft mc = Minecraft.m_91087_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        event.getGuiGraphics().m_280246_(1F, 1F, 1F, opacity);
        final int width = mc.m_91268_().m_85445_();
        final int height = mc.m_91268_().m_85446_();
        event.getGuiGraphics().m_280411_(texture, 0, 0, width, height, 0.0F, 0.0F, 256, 256, 256, 256);
        event.getGuiGraphics().m_280246_(1F, 1F, 1F, 1F);
        RenderSystem.disableBlend();
    }
}
