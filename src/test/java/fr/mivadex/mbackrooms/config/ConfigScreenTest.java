/*
 * Clicks through the config screen at fixed pixel points, starting from the title screen. After
 * each click it reads the drawn row texts to check that a category opens, a toggle flips and a
 * slider sets a value. It then checks that Save and Exit closes the screen and writes both values
 * to the common file. The finally block sets both values back and clears the screen, because the
 * config is shared with other tests.
 */
package fr.mivadex.mbackrooms.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import fr.mivadex.mbackrooms.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    /** Draws the open screen, which lays its rows out, and gives the text drawn. */
    private static String shown() {
        return String.join("|", TestGame.screen().texts());
    }

    @Test
    void theTitleScreenButtonOpensSettingsWhoseToggleAndSliderSaveAndExitWrites() throws Exception {
        TestGame.server();
        MC.m_91152_(new TitleScreen());
        // The point works out to 427 / 2 = 213, minus 124 plus 1 gives 90, and 240 / 4 = 60, plus
        // 96 plus 1 gives 157.
        MC.f_91080_.m_6375_(427 / 2 - 124 + 1, 240 / 4 + 96 + 1, 0); // the square button left of Mods
        assertTrue(MC.f_91080_ instanceof ConfigScreen);
        assertTrue(shown().startsWith("§7[§a+§7]§r General Settings|§7[§a+§7]§r Entities Settings|"));
        try {
            MC.f_91080_.m_6375_(213, 40, 0); // row 0 opens its category
            String rows = shown();
            assertTrue(rows.startsWith("§7[§c-§7]§r General Settings|§7Allow the wiki screen: §etrue|"), rows);
            MC.f_91080_.m_6375_(213, 65, 0); // row 1: the wiki toggle
            // Rows sit 25 pixels apart starting at y 40, so row 6 is at 40 + 6 * 25 = 190; the x
            // of 221 falls halfway along the slider, which gives 4.
            MC.f_91080_.m_6375_(221, 190, 0); // row 6: the middle of the suffocating chance slider (0..8)
            rows = shown();
            assertTrue(rows.contains("§7Allow the wiki screen: §efalse|") && rows.contains("§7Max Suffocating Chance: §e4|"), rows);
            assertEquals(false, BackroomsConfig.ALLOW_WIKI.get());
            assertEquals(4, BackroomsConfig.MAX_SUFFOCATING_CHANCE.get());
            MC.f_91080_.m_6375_(213, 215, 0); // Save and Exit
            assertNull(MC.f_91080_);
            String file = Files.readString(FMLPaths.CONFIGDIR.get().resolve("mbackrooms/Mbackrooms-Config-Common.toml"));
            assertTrue(file.contains("allowWiki = false") && file.contains("maxSuffocatingChance = 4"), file);
        } finally {
            BackroomsConfig.ALLOW_WIKI.set(true);
            BackroomsConfig.MAX_SUFFOCATING_CHANCE.set(3);
            MC.m_91152_(null);
        }
    }
}
