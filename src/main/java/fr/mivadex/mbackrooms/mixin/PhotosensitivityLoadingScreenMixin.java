package fr.mivadex.mbackrooms.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.config.BackroomsConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Dessine une surcouche d'avertissement par-dessus le rendu de l'écran de chargement du niveau.
 */
@Mixin(LevelLoadingScreen.class)
public class PhotosensitivityLoadingScreenMixin {

    private static final ResourceLocation TITLE_IMAGE = BackroomsMod.getModResource("textures/gui/photosensitivity_warning/title.png");

    /**
     * Runs after vanilla render, so the image is drawn on top of the loading screen.
     */
    @Inject(method = "render", at = @At("TAIL"))
    public void onRenderTail(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {

        // Si l'un des deux est désactivé, on ne fait rien.
        if (!BackroomsConfig.FLASH_ENABLED.get()) {
            return;
        }

        if (!BackroomsConfig.JUMPSCARE_ENABLED.get()) {
            return;
        }

        int screenWidth = guiGraphics.m_280182_();
        int screenHeight = guiGraphics.m_280206_();

        // --- Paramètres de votre image ---
        final int newWidth = 350;
        // Keeps the 1009 by 168 source aspect ratio: 350 * 168 / 1009 = 58.27, truncated to 58
        // pixels.
        final int newHeight = (int) (newWidth * (168.0 / 1009.0));
        
        // Centers horizontally. On an 854-wide screen, x = (854 - 350) / 2 = 252. On a screen
        // narrower than 350 it goes negative.
        final int x = (screenWidth - newWidth) / 2;
        // Position Y : 100 pixels au-dessus du centre de l'écran.
        final int y = screenHeight / 2 - 100;

        // On active la transparence pour cette image.
        RenderSystem.enableBlend();
        // Blending must be enabled before the 0.7 alpha has any visible effect.
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.7F); // Le 0.7F est l'opacité. Ajustez si besoin.

        // On dessine l'image de notre surcouche.
        guiGraphics.m_280163_(TITLE_IMAGE, x, y, 0.0F, 0.0F, newWidth, newHeight, newWidth, newHeight);

        // On réinitialise la couleur pour ne pas affecter les couches suivantes.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
