/*
 * Draws a button in place of the standard widget look: a background cut from one texture, the
 * message on the left and an icon string on the right, both in the minevhs font style without
 * shadow. The texture is treated as twice the button's height, with the normal look in the top
 * half and the hovered look in the bottom half. The image must follow that layout and match the
 * button's size.
 */
package fr.mivadex.mbackrooms.utils;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

public class DeathTexturedButton extends Button {

    private static final ResourceLocation CUSTOM_BUTTON_TEXTURE = BackroomsMod.getModResource("textures/gui/death_screen_mixin_button.png");
    private static final Style MINE_VHS_STYLE = Style.f_131099_.m_131150_(BackroomsMod.getModResource("minevhs"));
    /**
     * Any string can be used; it is drawn right-aligned, so a longer icon extends leftwards toward
     * the message.
     */
    private final String icon;

    public DeathTexturedButton(int pX, int pY, int pWidth, int pHeight, Component pMessage, String icon, OnPress pOnPress) {
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, f_252438_);
        this.icon = icon;
    }

    public void m_87963_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, f_93625_);
        // hovered state uses the lower half of the texture
        int textureV = this.m_198029_() ? this.f_93619_ : 0;

        // Render the custom background, then the text and icon
        pGuiGraphics.m_280163_(CUSTOM_BUTTON_TEXTURE, this.m_252754_(), this.m_252907_(), 0, textureV, this.f_93618_, this.f_93619_, this.f_93618_, this.f_93619_ * 2);
        Component text = this.m_6035_().m_6881_().m_130948_(MINE_VHS_STYLE);
        Component iconText = Component.m_237113_(icon).m_130948_(MINE_VHS_STYLE);
        // Integer division centres the text vertically. A 20-pixel button with a 9-pixel line
        // height gives (20 - 9) / 2 = 5, so the text starts 5 pixels below the top.
        int textY = this.m_252907_() + (this.f_93619_ - font.f_92719_) / 2;
        int textX = this.m_252754_() + 8;
        // Right-aligns the icon with the same 8-pixel margin. For x = 100, width 200 and an icon
        // 12 pixels wide, iconX = 100 + 200 - 12 - 8 = 280.
        int iconX = this.m_252754_() + this.f_93618_ - font.m_92852_(iconText) - 8;
        // Colour -1 is opaque white in ARGB, and false turns off the drop shadow.
        pGuiGraphics.m_280614_(font, text, textX, textY, -1, false);
        pGuiGraphics.m_280614_(font, iconText, iconX, textY, -1, false);

    }
}
