// Stand-in for Minecraft 1.20.1's Window: the game window's GUI-scaled size (854x480 at GUI scale 2).
package com.mojang.blaze3d.platform;

public class Window {
    /** getGuiScaledWidth */
    public int m_85445_() {
        return 427;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return 240;
    }
}
