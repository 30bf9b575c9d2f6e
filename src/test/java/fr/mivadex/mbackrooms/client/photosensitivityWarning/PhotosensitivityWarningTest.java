/*
 * Checks the photosensitivity warning screen: at launch in a new game folder it appears between
 * the title screen and level loading, and opening the title screen again before the warning is
 * noted brings it back. The test clicks the flash button, waits out the ten-second countdown on
 * the note button, clicks it, and expects the config to record the note and the title screen to
 * return. Both config values are reset and the screen closed afterwards.
 */
package fr.mivadex.mbackrooms.client.photosensitivityWarning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.config.BackroomsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class PhotosensitivityWarningTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    private static String shown() {
        return String.join("|", TestGame.screen().texts());
    }

    @Test
    void theWarningTakesTheTitleScreensPlaceUntilNotedAndCanTurnFlashesOff() throws Exception {
        TestGame.server();
        assertEquals(List.of(TitleScreen.class, PhotosensitivityWarningScreen.class, LevelLoadingScreen.class),
                TestGame.SCREENS.subList(0, 3).stream().map(Object::getClass).toList(), "the warning is up at launch, in a new game folder");
        try {
            MC.m_91152_(new TitleScreen());
            Main.tick();
            assertTrue(MC.f_91080_ instanceof PhotosensitivityWarningScreen);
            assertEquals("This mod contains rapid visual effects that may cause seizures|in photosensitive individuals."
                    + "|Disable Rapid Flashes|I have taken note (10s)", shown());
            MC.f_91080_.m_6375_(213, 195, 0); // "I have taken note", still counting down
            assertTrue(MC.f_91080_ instanceof PhotosensitivityWarningScreen);
            // The button above it, at y 170, turns rapid flashes off at once, with no countdown.
            MC.f_91080_.m_6375_(213, 170, 0);
            assertEquals(false, BackroomsConfig.FLASH_ENABLED.get());
            // The countdown is waited out in wall-clock time, ten seconds to match the label.
            Thread.sleep(10_000);
            // Once the countdown ends the label loses its seconds, and the flash button now reads
            // as disabled.
            assertTrue(shown().endsWith("|Flashes are disabled|I have taken note"));
            MC.f_91080_.m_6375_(213, 195, 0);
            assertEquals(true, BackroomsConfig.PHOTOSENSITIVITY_WARNING.get());
            // One tick after the note lets the title screen take over again.
            Main.tick();
            assertTrue(MC.f_91080_ instanceof TitleScreen);
        } finally {
            BackroomsConfig.FLASH_ENABLED.set(true);
            BackroomsConfig.PHOTOSENSITIVITY_WARNING.set(false);
            MC.m_91152_(null);
        }
    }
}
