// Stand-in for Minecraft 1.20.1's TitleScreen: the main menu (its own buttons lead nowhere here, so it has none).
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.m_237115_("narrator.screen.title"));
    }
}
