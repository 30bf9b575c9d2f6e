/*
 * Checks that a player standing near a second player gets that player recorded as their preferred
 * partner, and then respawns beside them after dying. One check period of ticks lets the tracker
 * store the friend's UUID in the player's persisted data. A floor with two blocks of air is then
 * built in the friend's column, and the test asserts that the player comes back on it in level
 * zero. The finally block turns the option off, restores the original blocks, removes the friend,
 * deletes both persisted entries and sends the player home.
 */
package fr.mivadex.mbackrooms.nearFriendRespawn;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.event.Places;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Respawn near a friend (J23): a player who dies respawns beside the partner tracked close to them in the backrooms. */
class NearFriendRespawnTest {
    @Test
    void aPlayerWhoDiesRespawnsNearThePartnerTrackedCloseToThem() {
        ServerLevel zero = Places.level(ModLevelGetter.getLevelZero());
        // The friend is a second server player added to level zero. It stands at x 40.5 and the
        // test player at x 44.5 on the same z, four blocks apart.
        ServerPlayer friend = new ServerPlayer(TestGame.server(), zero, new GameProfile(UUID.randomUUID(), "Friend"));
        friend.m_7678_(40.5, 1, 40.5, 0, 0);
        TestGame.server().m_6846_().placeNewPlayer(friend);
        ServerPlayer player = Places.send(ModLevelGetter.getLevelZero(), 44.5, 1, 40.5);
        // Holds the original block states of y 0..2 at 40,40, so the finally block writes back
        // only the entries that were captured; an entry left null was never overwritten.
        BlockState[] spot = new BlockState[3];
        try {
            BackroomsConfig.RESPAWN_NEAR_FRIEND.set(true);
            // Ticking exactly the configured check frequency gives the proximity check one chance
            // to run before the assertion.
            Main.tick(BackroomsConfig.RESPAWN_NEAR_FRIEND_CHECK_FREQ.get());
            CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
            assertEquals(friend.m_20148_().toString(), persisted.m_128461_(NearFriendRespawnConstants.NBT_PREFERRED_PARTNER_UUID));
            // The search's first safe spot, in the friend's column: air at y 1 and 2 over a floor.
            for (int y = 0; y < 3; y++) {
                spot[y] = zero.m_8055_(new BlockPos(40, y, 40));
                // y 0 gets a solid block and y 1 and 2 get air, with flag 3 as the update mode,
                // giving a two-high gap on a floor.
                zero.m_7731_(new BlockPos(40, y, 40), (y == 0 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_(), 3);
            }
            player.m_6074_();
            Main.tick();
            // Runs the client's respawn step after the server tick has handled the death.
            Minecraft.m_91087_().f_91074_.m_7583_();
            // The current player is read again from TestGame, since the earlier reference belongs
            // to the player who died.
            player = TestGame.player();
            assertEquals(ModLevelGetter.getLevelZero(), player.m_9236_().m_46472_());
            // 40.5, 1, 40.5 is the centre of block 40,40 at y 1, just above the floor placed at y
            // 0.
            assertEquals(new Vec3(40.5, 1, 40.5), player.m_20182_());
        } finally {
            BackroomsConfig.RESPAWN_NEAR_FRIEND.set(false);
            for (int y = 0; y < 3; y++) if (spot[y] != null) zero.m_7731_(new BlockPos(40, y, 40), spot[y], 3);
            TestGame.server().m_6846_().m_11314_().remove(friend);
            friend.m_146870_();
            // Reads from TestGame.player() and not the local variable, so the cleanup reaches
            // whichever player object is current even if the test failed midway.
            CompoundTag persisted = TestGame.player().getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
            persisted.m_128473_(NearFriendRespawnConstants.NBT_PREFERRED_PARTNER_UUID);
            persisted.m_128473_(NearFriendRespawnConstants.NBT_PROXIMITY_DATA);
            Places.home();
        }
    }
}
