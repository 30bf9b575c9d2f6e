/*
 * Drives the wiki screen the way a player would, through key presses, mouse clicks, scroll and
 * space, and reads back what one rendered frame draws. Starting from the home page, it turns
 * pages, opens the Level 0 and Sanity categories and goes back home. It then checks that the wiki
 * key opens nothing while the option is off, and that a refusal goes to chat. The shown helper
 * joins every drawn string with "|", so a single equality covers the counter, the title and every
 * wrapped line.
 */
package fr.mivadex.mbackrooms.wiki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.config.BackroomsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WikiScreenTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    private static void press(int key) {
        // Sends a press of the given GLFW key to the game's key handler, as real input would.
        MC.f_91068_.m_90893_(0L, key, 0, GLFW.GLFW_PRESS, 0);
    }

    /** The page counter, title and text the open screen draws. */
    private static String shown() {
        GuiGraphics graphics = new GuiGraphics(MC, new MultiBufferSource.BufferSource());
        // Renders the current screen once at mouse 0,0; MC.f_91080_ must not be null here.
        MC.f_91080_.m_88315_(graphics, 0, 0, 0);
        return String.join("|", graphics.texts());
    }

    private static String page() {
        // The page counter is the first string drawn, before the first "|".
        return shown().split("\\|")[0];
    }

    @Test
    void theWikiKeyOpensPagesAndCategoriesThatButtonsKeysWheelAndSpaceTurn() {
        // Makes sure the game is started before any key is sent.
        TestGame.server();
        // Closes any open screen so the wiki key opens from a clean state.
        MC.m_91152_(null);
        press(GLFW.GLFW_KEY_O);
        assertEquals("Page 1|Backrooms Wiki", shown());
        press(GLFW.GLFW_KEY_RIGHT);
        assertEquals("Page 2|Getting In|Sleeping at night or|suffocating in a wall may|send you to Level 0.|Teleporter blocks lead|from one level to the|next.", shown());
        // A -1 scroll on page 2 is ignored because there is no page 3.
        MC.f_91080_.m_6050_(0, 0, -1);
        assertEquals("Page 2", page(), "no page_2: Next stays off");
        MC.f_91080_.m_6375_(100, 170, 0); // the Previous arrow, at the frame's bottom left
        assertEquals("Page 1", page());
        // Here -1 turns forward to page 2 and +1 turns back to page 1.
        MC.f_91080_.m_6050_(0, 0, -1);
        MC.f_91080_.m_6050_(0, 0, 1);
        assertEquals("Page 1|Backrooms Wiki", shown());

        MC.f_91080_.m_6375_(170, 85, 0); // the first category button: Level 0
        assertEquals("Page 1 of 2|Level 0|Endless yellow rooms|under humming lamps.", shown());
        press(GLFW.GLFW_KEY_APOSTROPHE);
        // The apostrophe key does not turn pages, so the counter stays the same.
        assertEquals("Page 1 of 2", page(), "only the arrow keys turn pages");
        press(GLFW.GLFW_KEY_RIGHT);
        assertEquals("Page 2 of 2|Smiler|It blinds you, then|strikes and vanishes.", shown());
        press(GLFW.GLFW_KEY_RIGHT);
        // Right on the last page keeps it at 2 of 2.
        assertEquals("Page 2 of 2", page());
        press(GLFW.GLFW_KEY_LEFT);
        assertEquals("Page 1 of 2", page());
        // Space leaves the category and returns to the home page.
        press(GLFW.GLFW_KEY_SPACE);
        assertEquals("Page 1|Backrooms Wiki", shown());

        MC.f_91080_.m_6375_(195, 105, 0); // grid slot 7 (row 2, column 2): Sanity
        assertTrue(shown().startsWith("Page 1 of 1|Sanity|"));
        MC.m_91152_(null);
        BackroomsConfig.ALLOW_WIKI.set(false);
        try {
            press(GLFW.GLFW_KEY_O);
            // With the option off, the key leaves no screen open.
            assertNull(MC.f_91080_);
            // The last chat entry holds the refusal message.
            Component refusal = MC.f_91065_.chat().get(MC.f_91065_.chat().size() - 1);
            assertEquals("§cWiki screen is currently disabled §7(Use the Config Screen to change this.)§c.§r", refusal.getString());
        } finally {
            // Turned back on even if an assertion fails, so other tests can open the wiki.
            BackroomsConfig.ALLOW_WIKI.set(true);
        }
    }
}
