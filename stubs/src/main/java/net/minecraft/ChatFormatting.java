// Stand-in for Minecraft 1.20.1's ChatFormatting: the legacy formatting codes (§ and a letter) and colours the mod and the stand-in use.
package net.minecraft;

public enum ChatFormatting {
    GRAY('7', 0xAAAAAA), RED('c', 0xFF5555), YELLOW('e', 0xFFFF55);

    private final char code;
    private final Integer color;

    ChatFormatting(char code, Integer color) {
        this.code = code;
        this.color = color;
    }

    /** getColor */
    public Integer m_126665_() {
        return color;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
