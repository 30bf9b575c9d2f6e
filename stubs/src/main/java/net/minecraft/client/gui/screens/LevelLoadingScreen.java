// Stand-in for Minecraft 1.20.1's LevelLoadingScreen: shown while the world loads.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class LevelLoadingScreen extends Screen {
    public LevelLoadingScreen() {
        super(Component.m_237119_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
    }
}
