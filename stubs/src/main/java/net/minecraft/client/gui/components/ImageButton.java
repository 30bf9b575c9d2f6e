// Stand-in for Minecraft 1.20.1's ImageButton: a button drawn as a texture, with no message.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    private final ResourceLocation texture;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, OnPress onPress) {
        super(x, y, width, height, Component.m_237119_(), onPress, f_252438_);
        this.texture = texture;
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draws from texture corner 0,0, ignoring the offsets Minecraft uses, also when hovered.
        graphics.m_280163_(texture, m_252754_(), m_252907_(), 0, 0, f_93618_, f_93619_, 256, 256);
    }
}
