/*
 * Puts a player into Level 2 at (60, 41, 19) over a laid floor and ticks the game. It checks that
 * nothing comes while the player is below x 100. After the player is moved to x 110, it checks
 * that one Level Two entity starts behind the player, moves toward +X and is gone when its 380
 * ticks end. The finally block removes the floor and any chasers left and calls Places.home(),
 * even when an assert fails.
 */
package fr.mivadex.mbackrooms.world.leveltwo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import fr.mivadex.mbackrooms.entity.custom.LevelTwoEntity;
import fr.mivadex.mbackrooms.event.Places;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** J12: in Level 2, a player who walks past x 100 is chased by a Level Two Entity, removed after 380 ticks. */
class LevelTwoSpawnHandlerTest {
    private static List<LevelTwoEntity> chasers(ServerPlayer player) {
        return player.m_9236_().m_6443_(LevelTwoEntity.class, new AABB(-200, -64, -200, 400, 320, 400), e -> !e.m_213877_());
    }

    @Test
    void walkingPastXHundredBringsAChaserThatLeavesAfter380Ticks() {
        ServerPlayer player = Places.send(ModLevelGetter.getLevelTwo(), 60, 41, 19);
        // The corridor's floor, which its structure template (not shipped) would hold.
        for (int x = 40; x < 140; x++) player.m_9236_().m_7731_(new BlockPos(x, 40, 19), Blocks.f_50069_.m_49966_(), 3);
        try {
            Main.tick(5);
            assertTrue(chasers(player).isEmpty(), "nothing before x 100");
            player.m_6021_(110, 41, 19);
            Main.tick();
            List<LevelTwoEntity> chasers = chasers(player);
            assertEquals(1, chasers.size());
            LevelTwoEntity chaser = chasers.get(0);
            // The player's x of 110 minus 20 gives 90, and the delta of 1.0 lets the spawn sit up
            // to a block away from that.
            assertEquals(90, chaser.m_20185_(), 1.0, "20 blocks behind the player");
            Main.tick(20);
            assertTrue(chaser.m_20185_() > 92, "it comes along +X");
            assertEquals(1, chasers(player).size(), "one at a time");
            // Ticks after the move add up to 1 + 20 + 360 = 381, one more than the chaser's 380.
            Main.tick(360);
            assertTrue(chaser.m_213877_(), "removed after 380 ticks");
        } finally {
            for (int x = 40; x < 140; x++) player.m_9236_().m_7731_(new BlockPos(x, 40, 19), Blocks.f_50016_.m_49966_(), 3);
            chasers(player).forEach(e -> e.m_146870_());
            Places.home();
        }
    }
}
