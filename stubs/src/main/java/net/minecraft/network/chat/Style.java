// Stand-in for Minecraft 1.20.1's Style: font, colour and click event of a Component; decorations are not drawn.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

public final class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null, null, null);

    private final TextColor color;
    private final ResourceLocation font;
    private final ClickEvent clickEvent;

    private Style(TextColor color, ResourceLocation font, ClickEvent clickEvent) {
        this.color = color;
        this.font = font;
        this.clickEvent = clickEvent;
    }

    /** getColor */
    public TextColor m_131135_() {
        return color;
    }

    /** getFont */
    public ResourceLocation m_131192_() {
        return font;
    }

    /** getClickEvent */
    public ClickEvent m_131182_() {
        return clickEvent;
    }

    /** withFont */
    public Style m_131150_(ResourceLocation font) {
        return new Style(color, font, clickEvent);
    }

    /** withColor */
    public Style m_131148_(TextColor color) {
        return new Style(color, font, clickEvent);
    }

    /** withClickEvent */
    public Style m_131142_(ClickEvent clickEvent) {
        return new Style(color, font, clickEvent);
    }

    /** withUnderlined: not drawn */
    public Style m_131162_(Boolean underlined) {
        // Returns this style unchanged, so the underline flag is dropped, unlike the game, which
        // gives a new style with underlining set.
        return this;
    }

    Style applyFormat(ChatFormatting format) {
        return m_131148_(TextColor.m_131266_(format.m_126665_()));
    }
}
