/*
 * Checks that the common config file is written with its defaults and comments, and that an edit
 * to it is read back when the config is registered again. restart builds a fresh loading context
 * and registers the same spec under the same file name, which reads the file again. The finally
 * block writes the original text back and registers once more, so later tests see the defaults
 * even when an assertion fails.
 */
package fr.mivadex.mbackrooms.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import fr.mivadex.mbackrooms.TestGame;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class BackroomsConfigTest {
    private static final String FILE = "mbackrooms/Mbackrooms-Config-Common.toml";

    /** What the loader does with the mod's config at the next start. */
    private static void restart() {
        new FMLJavaModLoadingContext(new EventBus()).registerConfig(ModConfig.Type.COMMON, BackroomsConfig.SPEC, FILE);
    }

    @Test
    void theCommonFileHoldsTheDefaultsAndAnEditIsReadAfterARestart() throws Exception {
        // Starting the game writes the config file, which must exist before it is read here.
        TestGame.server();
        Path file = FMLPaths.CONFIGDIR.get().resolve(FILE);
        String written = Files.readString(file);
        assertTrue(written.contains("maxSleepingChance = 127"), written);
        assertTrue(written.contains("#Allow player to open the wiki screen (default = true)"), written);
        assertEquals(0.30, BackroomsConfig.PARTIAL_LOOT_KEEPING_PERCENTAGE.get());
        try {
            Files.writeString(file, written.replace("maxSleepingChance = 127", "maxSleepingChance = 42")
                    .replace("maxSuffocatingChance = 3", "maxSuffocatingChance = 99"));
            restart();
            assertEquals(42, BackroomsConfig.MAX_SLEEPING_CHANCE.get());
            assertEquals(3, BackroomsConfig.MAX_SUFFOCATING_CHANCE.get(), "out of its 0..8 range, the default is kept");
        } finally {
            Files.writeString(file, written);
            restart();
        }
    }
}
