/*
 * Drives two ways into Level 0 against the shared game: posting a bed event to the Forge event
 * bus, and ticking the server with a block at the player's eye level. Each test starts from
 * Places.home and saves the chance setting it overrides. It then turns the allow flag off and on
 * to show that the flag gates entry. In finally it puts settings, time and blocks back and sends
 * the player home again, because later tests share the same world and player.
 */
package fr.mivadex.mbackrooms.event;

import static org.junit.jupiter.api.Assertions.*;

import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;

import org.junit.jupiter.api.Test;

/** Entering the backrooms from the overworld: sleeping at night (J15), suffocating in a wall (J16). */
class BackroomsEnteringTest {
    @Test
    void sleepingAtNightInTheOverworldMaySendThePlayerToLevelZero() {
        ServerPlayer player = Places.home();
        ServerLevel overworld = player.m_284548_();
        // The world's current value is saved so finally can restore it after the test changes it
        // twice.
        long dayTime = overworld.m_46468_();
        int chance = BackroomsConfig.MAX_SLEEPING_CHANCE.get();
        try {
            // With the chance setting at 0, the test expects entry on the first allowed attempt;
            // the saved value goes back in finally.
            BackroomsConfig.MAX_SLEEPING_CHANCE.set(0);
            // 24000 + 6000 = 30000 is the value the first check treats as day; 24000 + 18000 =
            // 42000 below is the night value, the only one where entry is then expected.
            overworld.m_8615_(24000 + 6000);
            MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(player, player.m_20183_()));
            assertEquals(Level.f_46428_, player.m_9236_().m_46472_(), "no entry by day");
            overworld.m_8615_(24000 + 18000);
            BackroomsConfig.ALLOW_RANDOM_ENTERING_BACKROOMS_BY_SLEEPING.set(false);
            MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(player, player.m_20183_()));
            assertEquals(Level.f_46428_, player.m_9236_().m_46472_(), "no entry when the config forbids it");
            BackroomsConfig.ALLOW_RANDOM_ENTERING_BACKROOMS_BY_SLEEPING.set(true);
            MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(player, player.m_20183_()));
            // Both ways in expect the same landing: Level 0 at exactly (4, 1, 4).
            assertEquals(ModLevelGetter.getLevelZero(), player.m_9236_().m_46472_());
            assertEquals(new Vec3(4, 1, 4), player.m_20182_());
        } finally {
            BackroomsConfig.MAX_SLEEPING_CHANCE.set(chance);
            // The allow flag is set back to true, not to a saved value.
            BackroomsConfig.ALLOW_RANDOM_ENTERING_BACKROOMS_BY_SLEEPING.set(true);
            overworld.m_8615_(dayTime);
            Places.home();
        }
    }

    @Test
    void suffocatingInAWallOutsideTheBackroomsMaySendThePlayerToLevelZero() {
        ServerPlayer player = Places.home();
        ServerLevel overworld = player.m_284548_();
        // The eye position, not the feet, is where the block the player suffocates in goes;
        // finally overwrites the same position.
        BlockPos eyes = BlockPos.m_274561_(player.m_20185_(), player.m_20188_(), player.m_20189_());
        int chance = BackroomsConfig.MAX_SUFFOCATING_CHANCE.get();
        try {
            overworld.m_7731_(eyes, Blocks.f_50069_.m_49966_(), 3);
            BackroomsConfig.ALLOW_ENTERING_BACKROOMS_BY_SUFFOCATION.set(false);
            // Twenty ticks with entry forbidden must cost health yet leave the player in the
            // overworld; ten more with entry allowed and chance 0 must then move it.
            Main.tick(20);
            assertTrue(player.m_21223_() < 20, "the wall hurts");
            assertEquals(Level.f_46428_, player.m_9236_().m_46472_(), "no entry when the config forbids it");
            BackroomsConfig.ALLOW_ENTERING_BACKROOMS_BY_SUFFOCATION.set(true);
            BackroomsConfig.MAX_SUFFOCATING_CHANCE.set(0);
            Main.tick(10);
            assertEquals(ModLevelGetter.getLevelZero(), player.m_9236_().m_46472_());
            assertEquals(new Vec3(4, 1, 4), player.m_20182_());
        } finally {
            BackroomsConfig.MAX_SUFFOCATING_CHANCE.set(chance);
            BackroomsConfig.ALLOW_ENTERING_BACKROOMS_BY_SUFFOCATION.set(true);
            overworld.m_7731_(eyes, Blocks.f_50016_.m_49966_(), 3);
            Places.home();
        }
    }
}
