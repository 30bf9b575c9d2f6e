package fr.mivadex.mbackrooms.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BackroomsConfigTest {
    private static final String FILE = "mbackrooms/Mbackrooms-Config-Common.toml";

    private static void load(Path gameDir) {
        System.setProperty("fml.gameDir", gameDir.toString());
        new FMLJavaModLoadingContext(new EventBus()).registerConfig(ModConfig.Type.COMMON, BackroomsConfig.SPEC, FILE);
    }

    @Test
    void fileIsCreatedWithDefaultsAndEditsAreReadAfterReload(@TempDir Path gameDir) throws Exception {
        load(gameDir);
        Path file = gameDir.resolve("config").resolve(FILE);
        String written = Files.readString(file);
        assertTrue(written.contains("maxSleepingChance = 127"), written);
        assertTrue(written.contains("#Allow player to open the wiki screen (default = true)"), written);
        assertEquals(127, BackroomsConfig.MAX_SLEEPING_CHANCE.get());
        assertEquals(0.30, BackroomsConfig.PARTIAL_LOOT_KEEPING_PERCENTAGE.get());

        Files.writeString(file, written.replace("maxSleepingChance = 127", "maxSleepingChance = 42")
                .replace("allowWiki = true", "allowWiki = false"));
        load(gameDir);
        assertEquals(42, BackroomsConfig.MAX_SLEEPING_CHANCE.get());
        assertEquals(false, BackroomsConfig.ALLOW_WIKI.get());
    }

    @Test
    void outOfRangeValuesFallBackToTheDefault(@TempDir Path gameDir) throws Exception {
        load(gameDir);
        Path file = gameDir.resolve("config").resolve(FILE);
        Files.writeString(file, Files.readString(file).replace("maxSuffocatingChance = 3", "maxSuffocatingChance = 99"));
        load(gameDir);
        assertEquals(3, BackroomsConfig.MAX_SUFFOCATING_CHANCE.get());
        assertTrue(Files.readString(file).contains("maxSuffocatingChance = 3"));
    }
}
