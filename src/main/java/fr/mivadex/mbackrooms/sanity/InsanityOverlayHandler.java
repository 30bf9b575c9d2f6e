package fr.mivadex.mbackrooms.sanity;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class InsanityOverlayHandler {

    private static final ResourceLocation OVERLAY_TEXTURE = BackroomsMod.getModResource("textures/misc/insanity_effect_outline.png");

    /**
     * Current overlay opacity, kept across frames. It moves toward the target by FADE_SPEED once
     * per HUD frame, beneath the HUD elements, so the fade rate follows the frame rate.
     */
    private static float currentOpacity = 0.0F;

    private static final float MAX_OPACITY = 0.1F;
    private static final float MIN_OPACITY = 0.001F;
    private static final int CRITICAL_THRESHOLD = 20;

    private static final float FADE_SPEED = 0.015F;

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;

        // Returning here leaves currentOpacity unchanged, so the fade resumes from its old value later.
        if (player == null || player.m_7500_() || player.m_5833_()) {
            return;
        }

        // A player without the capability is treated as 100, which shows no overlay.
        int sanity = player.getCapability(ISanity.CAPABILITY)
                .map(ISanity::getSanity)
                .orElse(100);

        float normalizedSanity = sanity / 100.0F;
        float targetOpacity = 0.0F;

        if (sanity < CRITICAL_THRESHOLD) {
            // Below 20, opacity grows as sanity drops: 19 gives 0.005, 10 gives 0.05, 0 gives 0.1.
            // The clamp keeps at least 0.001 just under the threshold and at most 0.1 for negative
            // sanity.
            targetOpacity = MAX_OPACITY * (1.0F - (normalizedSanity * 5.0F));

            targetOpacity = Math.min(Math.max(targetOpacity, MIN_OPACITY), MAX_OPACITY);
        }

        // Steps of 0.015 never overshoot the target; going from 0 to 0.1 takes 7 calls.
        if (currentOpacity < targetOpacity) {
            currentOpacity = Math.min(currentOpacity + FADE_SPEED, targetOpacity);
        } else if (currentOpacity > targetOpacity) {
            currentOpacity = Math.max(currentOpacity - FADE_SPEED, targetOpacity);
        }

        if (currentOpacity <= 0.0F) {
            return;
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // The 256×256 texture is stretched over the whole window at alpha currentOpacity.
        event.getGuiGraphics().m_280246_(1F, 1F, 1F, currentOpacity);
        final int width = mc.m_91268_().m_85445_();
        final int height = mc.m_91268_().m_85446_();

        event.getGuiGraphics().m_280411_(OVERLAY_TEXTURE, 0, 0, width, height, 0.0F, 0.0F, 256, 256, 256, 256);
        event.getGuiGraphics().m_280246_(1F, 1F, 1F, 1F);

        RenderSystem.disableBlend();
    }
}
