// Stand-in for Minecraft 1.20.1's Font: text measures (6 pixels a character, 9 a line); drawing does nothing.
package net.minecraft.client.gui;

import net.minecraft.client.StringSplitter;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import org.joml.Matrix4f;

public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;
    public final int f_92719_ = 9;
    private final StringSplitter splitter = new StringSplitter(this::m_92895_);

    /** width */
    public int m_92895_(String text) {
        return text.replaceAll("§.", "").length() * 6;
    }

    /** width */
    public int m_92852_(FormattedText text) {
        return m_92895_(text.getString());
    }

    /** getSplitter */
    public StringSplitter m_92865_() {
        return splitter;
    }

    /** drawInBatch */
    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffer, DisplayMode mode, int background, int light) {
        // The shadow flag is ignored; Minecraft's Font adds 1 to the returned x when it draws a
        // shadow.
        return (int) x + m_92895_(text);
    }

    public enum DisplayMode {
        NORMAL, SEE_THROUGH
    }
}
