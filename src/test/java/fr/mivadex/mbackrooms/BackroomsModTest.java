/*
 * Holds two start-up checks. The first starts the shared game through TestGame and checks the
 * loaded mod's id and instance. It also checks that sample items, blocks and entity types are
 * registered, that each of five backrooms levels exists on the server, and the player's profile
 * name. The second runs the game in a separate JVM under a forced older Forge version and reads
 * its log.
 */
package fr.mivadex.mbackrooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BackroomsModTest {
    @Test
    void theHostLoadsTheModAndStartsItsLevels() {
        MinecraftServer server = TestGame.server();
        assertEquals("mbackrooms", Main.loader().modId);
        assertTrue(Main.loader().modInstance instanceof BackroomsMod);
        assertNotNull(ForgeRegistries.ITEMS.getValue(BackroomsMod.getModResource("almond_water")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(BackroomsMod.getModResource("zero_wall")));
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(BackroomsMod.getModResource("howler")));
        for (var level : new ResourceLocation[]{ModLevelGetter.RL_ZERO, ModLevelGetter.RL_ONE, ModLevelGetter.RL_TWO, ModLevelGetter.RL_POOLS, ModLevelGetter.RL_STAIRS}) {
            // The level id is the assertion message, so a failure names the level that did not
            // load.
            assertTrue(server.m_129880_(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256858_, level)) != null, level.toString());
        }
        assertEquals("Dev", TestGame.player().m_36316_().getName());
    }

    @Test
    void anOlderForgeLogsTheErrorBlockAndRegistersNothing(@TempDir Path dir) throws Exception {
        // A fresh JVM with its own temporary game folder and the same class path, so the shared
        // game's folder and registries stay untouched.
        Process run = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dforge.version=47.3.9",
                "-Dfml.gameDir=" + dir, "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main").redirectErrorStream(true).start();
        run.getOutputStream().close();
        // Output and errors are merged, so the whole log is read to the end before waiting for the
        // process to exit.
        String log = new String(run.getInputStream().readAllBytes());
        run.waitFor();
        assertTrue(log.contains("Mod could not be loaded due to incompatible Forge version."), log);
        // Neither setup marker may appear in the log, which shows loading stopped before any
        // registration.
        assertTrue(!log.contains("COMMON SETUP") && !log.contains("FORGE VERSION"), log);
    }
}
