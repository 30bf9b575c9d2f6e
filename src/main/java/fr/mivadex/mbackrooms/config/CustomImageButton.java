/*
 * Image button that switches between two separate whole textures on hover. The parent constructor
 * is given the normal texture with a vertical hover offset equal to the height, but the draw
 * override below does not call the parent.
 */
package fr.mivadex.mbackrooms.config;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.resources.ResourceLocation;

public class CustomImageButton extends ImageButton {
    private final ResourceLocation normalTexture;
    private final ResourceLocation hoveredTexture;

    public CustomImageButton(int x, int y, int width, int height, ResourceLocation normalTexture, ResourceLocation hoveredTexture, Button.OnPress onPress) {
        super(x, y, width, height, 0, 0, height, normalTexture, onPress);
        this.normalTexture = normalTexture;
        this.hoveredTexture = hoveredTexture;
    }

    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The hovered texture is drawn when m_274382_() is true, otherwise the normal one. Since
        // the texture size passed equals the drawn size, each image is drawn whole.
        ResourceLocation texture = this.m_274382_() ? this.hoveredTexture : this.normalTexture;

        guiGraphics.m_280163_(texture, this.m_252754_(), this.m_252907_(), 0.0F, 0.0F, f_93618_, f_93619_, f_93618_, f_93619_);
    }
}
