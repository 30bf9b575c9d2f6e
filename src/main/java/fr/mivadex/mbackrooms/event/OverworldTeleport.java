/*
 * Moves a server player from any other dimension to the overworld near the same x and z. execute
 * forces the target chunk to load, then findSafeSurfaceSpiral walks square rings around that
 * column, asking findSafeSurface to test each column with isFullySafe and isDangerous. On success
 * the player is placed on the block center, abilities and effects are resent, a level event packet
 * is sent and the respawn point is set to the arrival spot. On failure a notice is sent and the
 * player goes to the overworld spawn, with no resync and no change to the respawn point.
 */
package fr.mivadex.mbackrooms.event;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;

public class OverworldTeleport {

    public static void execute(LevelAccessor world, Entity entity){

        if (!(entity instanceof ServerPlayer serverPlayer)) return;

        if (serverPlayer.m_9236_().m_5776_()) return;

        ResourceKey<Level> destinationType = Level.f_46428_;
        // A player already in the overworld is left where they are.
        if (serverPlayer.m_9236_().m_46472_() == destinationType) return;

        // Fetched from the player's server; if it is null the call ends without moving the player.
        ServerLevel overworld = serverPlayer.f_8924_.m_129880_(destinationType);
        if (overworld == null) return;

        double x = serverPlayer.m_20185_();
        double z = serverPlayer.m_20189_();

        // Load chunk to force generation
        overworld.m_6522_((int) x >> 4, (int) z >> 4, ChunkStatus.f_62326_, true);

        // Rings run from radius 16 to 128 in steps of 4, which makes 29 rings. Columns closer than
        // 16 blocks, including the player's own column, are never tested.
        BlockPos safePos = findSafeSurfaceSpiral(overworld, x, z, 16, 128);
        if (safePos == null) {
            // Create the fallback message
            MutableComponent errorIcon = Component.m_237113_("-")
                    .m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
            MutableComponent errorText = Component.m_237113_("§e No safe surface found, teleporting to spawn location.§r")
                    .m_130948_(Style.f_131099_.m_131150_(ResourceLocation.fromNamespaceAndPath("minecraft", "default")));

            MutableComponent errorMsg = Component.m_237119_()
                    .m_7220_(errorIcon)
                    .m_7220_(errorText);

            // Get the world's default spawn point
            BlockPos spawn = overworld.m_220360_();

            // Send message and teleport
            serverPlayer.m_213846_(errorMsg);
            // Adding 0.5 on x and z puts the player on the spawn block's center; y is the spawn
            // position's y unchanged.
            serverPlayer.m_8999_(overworld, spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, serverPlayer.m_146908_(), serverPlayer.m_146909_());
            return;
        }

        // Teleport using precise double coordinates
        serverPlayer.m_8999_(overworld, safePos.m_123341_() + 0.5, safePos.m_123342_(), safePos.m_123343_() + 0.5, serverPlayer.m_146908_(), serverPlayer.m_146909_());

        // Sync everything
        serverPlayer.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(serverPlayer.m_150110_()));
        // One update packet is sent per active effect, after the move made by m_8999_.
        for (MobEffectInstance effect : serverPlayer.m_21220_()) {
            serverPlayer.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(serverPlayer.m_19879_(), effect));
        }
        serverPlayer.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
        // Set the respawn point to the arrival position
        serverPlayer.m_9158_(destinationType, safePos, serverPlayer.m_146908_(), true, false);
    }

    /**
     * A ring of radius r covers 8r columns: the rows at cz - r and cz + r take 2r+1 each, and the
     * side columns take 2r-1 each because the corners are skipped. For example, r = 16 tests 33 +
     * 33 + 31 + 31 = 128 columns. Because the order is fixed, the first hit tends toward the cz -
     * r row and low x.
     */
    private static BlockPos findSafeSurfaceSpiral(ServerLevel level, double x, double z, int startRadius, int maxRadius) {
        // Math.floor keeps negative coordinates in the correct block: x = -0.5 gives -1, where a
        // plain cast would give 0.
        int cx = (int) Math.floor(x);
        int cz = (int) Math.floor(z);

        for (int r = startRadius; r <= maxRadius; r += 4) {
            // Square spiral edges
            for (int dx = -r; dx <= r; dx++) {
                BlockPos pos1 = findSafeSurface(level, cx + dx, cz - r);
                if (pos1 != null) return pos1;
                BlockPos pos2 = findSafeSurface(level, cx + dx, cz + r);
                if (pos2 != null) return pos2;
            }
            for (int dz = -r + 1; dz <= r - 1; dz++) {
                BlockPos pos1 = findSafeSurface(level, cx - r, cz + dz);
                if (pos1 != null) return pos1;
                BlockPos pos2 = findSafeSurface(level, cx + r, cz + dz);
                if (pos2 != null) return pos2;
            }
        }

        return null;
    }

    private static BlockPos findSafeSurface(ServerLevel level, int blockX, int blockZ) {
        // Scanning starts at the heightmap top and moves down to the first block that is not air,
        // the surface; below it lie only caves, so the column fails there.
        int topY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, blockX, blockZ);

        // Search downward from surface
        for (int y = topY; y > level.m_141937_(); y--) {
            BlockPos pos = new BlockPos(blockX, y, blockZ);

            // Use centralized safety logic for player feet and surroundings
            if (isFullySafe(level, pos)) {
                // pos is the ground block, so the position one above it, where the feet go, is
                // returned; execute uses that y directly.
                return pos.m_7494_();
            }
            // The scan stops at the first block that is not air, whether or not it passed, so each
            // column is tested at most down to that block.
            if (!level.m_8055_(pos).m_60795_()) {
                break;
            }
        }
        return null;
    }

    /**
     * base is the ground block, not the feet. Requiring the eight horizontal neighbours of feet
     * and head to fail m_280296_ rejects spots against a wall or in a one-wide pit, even when
     * there is standing room.
     */
    private static boolean isFullySafe(ServerLevel level, BlockPos base) {
        BlockPos below = base;
        BlockPos feet = base.m_7494_();
        BlockPos head = feet.m_7494_();

        // Ground must be solid and non-dangerous
        if (!level.m_8055_(below).m_280296_() || isDangerous(level, below)) {
            return false;
        }

        // Feet and head must be air
        if (!level.m_8055_(feet).m_60795_() || !level.m_8055_(head).m_60795_()) {
            return false;
        }

        // Blocks around feet and head must not be solid
        BlockPos[] surroundings = new BlockPos[] {
                feet.m_122012_(), feet.m_122019_(), feet.m_122029_(), feet.m_122024_(),
                head.m_122012_(), head.m_122019_(), head.m_122029_(), head.m_122024_()
        };
        for (BlockPos pos : surroundings) {
            if (level.m_8055_(pos).m_280296_()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares the block against six fixed Blocks entries by identity. Any other block passes, so
     * the ground check leaves all other cases to m_280296_.
     */
    private static boolean isDangerous(ServerLevel level, BlockPos pos) {
        Block block = level.m_8055_(pos).m_60734_();
        return block == Blocks.f_49991_
                || block == Blocks.f_50128_
                || block == Blocks.f_50450_
                || block == Blocks.f_152499_
                || block == Blocks.f_50083_
                || block == Blocks.f_50084_;
    }
}
