// Stand-in for Minecraft 1.20.1's FormattedText: a piece of text that can be read as a plain string.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();

    /** of */
    static FormattedText m_130775_(String text) {
        return () -> text;
    }
}
