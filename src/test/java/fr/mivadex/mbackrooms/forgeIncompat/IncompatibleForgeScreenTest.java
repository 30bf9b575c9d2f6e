/*
 * Renders IncompatibleForgeScreen with the forge.version property set to 47.3.0 and checks every
 * line of text it draws, in draw order.
 */
package fr.mivadex.mbackrooms.forgeIncompat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import fr.mivadex.mbackrooms.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;

import org.junit.jupiter.api.Test;

class IncompatibleForgeScreenTest {
    @Test
    void theScreenShowsTheRequiredAndTheRunningForgeVersion() {
        // Called only for its side effect before the client is read; its result is unused.
        TestGame.server();
        Minecraft mc = Minecraft.m_91087_();
        System.setProperty("forge.version", "47.3.0");
        try {
            mc.m_91152_(new IncompatibleForgeScreen());
            GuiGraphics graphics = new GuiGraphics(mc, new MultiBufferSource.BufferSource());
            mc.f_91080_.m_88315_(graphics, 0, 0, 0);
            assertEquals(List.of("Mivadex's Backrooms cannot be loaded !", "This mod require Forge 1.20.1-47.4.0 or higher",
                    "Your current Forge version : 47.3.0", "Please, update your Forge loader.", "The game will close automatically."), graphics.texts());
        } finally {
            // The property is cleared and the screen closed even when the assertion fails, since
            // later tests share the client.
            System.clearProperty("forge.version");
            mc.m_91152_(null);
        }
    }
}
