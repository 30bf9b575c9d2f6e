// Stand-in for Minecraft 1.20.1's Style: font, colour, click event and decorations of a Component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

public final class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null, null, null, false, false);

    private final TextColor color;
    private final ResourceLocation font;
    private final ClickEvent clickEvent;
    private final boolean underlined;
    private final boolean bold;

    private Style(TextColor color, ResourceLocation font, ClickEvent clickEvent, boolean underlined, boolean bold) {
        this.color = color;
        this.font = font;
        this.clickEvent = clickEvent;
        this.underlined = underlined;
        this.bold = bold;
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

    /** isUnderlined */
    public boolean m_131171_() {
        return underlined;
    }

    /** withFont */
    public Style m_131150_(ResourceLocation font) {
        return new Style(color, font, clickEvent, underlined, bold);
    }

    /** withColor */
    public Style m_131148_(TextColor color) {
        return new Style(color, font, clickEvent, underlined, bold);
    }

    /** withClickEvent */
    public Style m_131142_(ClickEvent clickEvent) {
        return new Style(color, font, clickEvent, underlined, bold);
    }

    /** withUnderlined */
    public Style m_131162_(Boolean underlined) {
        return new Style(color, font, clickEvent, underlined, bold);
    }

    Style applyFormat(ChatFormatting format) {
        if (format == ChatFormatting.UNDERLINE) return m_131162_(true);
        if (format == ChatFormatting.BOLD) return new Style(color, font, clickEvent, underlined, true);
        return format.m_126665_() != null ? m_131148_(TextColor.m_131266_(format.m_126665_())) : this;
    }
}
