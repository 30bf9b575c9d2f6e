/*
 * Handles respawn while RESPAWN_NEAR_FRIEND is enabled: it moves the player next to the partner
 * stored by NearFriendProximityTracker. The UUID read from persistent NBT is looked up among the
 * server's players. The partner must pass m_6084_, be in the Backrooms and be in a dimension that
 * ModLevelGetter maps to a level number. That number gives the target dimension and a fixed Y.
 * findSafeRespawnPositionAround scans around the partner's X and Z at that Y, and the player is
 * then moved, changing dimension first if needed. If any step fails, the default respawn point
 * stands.
 */
package fr.mivadex.mbackrooms.nearFriendRespawn;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class NearFriendRespawnHandler {

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (BackroomsConfig.RESPAWN_NEAR_FRIEND.get()) {

            ServerPlayer player = (ServerPlayer) event.getEntity();
            UUID preferredPartnerUUID = null;

            if (player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128441_(NearFriendRespawnConstants.NBT_PREFERRED_PARTNER_UUID)) {
                try {
                    preferredPartnerUUID = UUID.fromString(player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128461_(NearFriendRespawnConstants.NBT_PREFERRED_PARTNER_UUID));
                } catch (IllegalArgumentException e) {
                    BackroomsMod.LOGGER.warn("Invalid friend UUID in NBTs for player : " + player.m_7755_().getString());
                    // An unparsable UUID is removed so the warning does not repeat on later
                    // respawns; the tracker can write a new one at its next check.
                    player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128473_(NearFriendRespawnConstants.NBT_PREFERRED_PARTNER_UUID);
                }
            }

            ServerPlayer preferredPartner = null;

            if (preferredPartnerUUID != null) {
                preferredPartner = player.m_20194_().m_6846_().m_11259_(preferredPartnerUUID);
            }

            Vec3 newRespawnVec3 = null;
            ResourceKey<Level> newDimensionKey = null;
            ServerLevel newTargetLevel = null;

            if (preferredPartner != null && preferredPartner.m_6084_()) {
                if (ModLevelGetter.isInBackrooms(preferredPartner)) {
                    var partnerPos = preferredPartner.m_20183_();

                    // A result of -1 means the partner's dimension has no level number, and then
                    // the player keeps the default respawn.
                    int partnerLevelNumber = ModLevelGetter.getLevelNumberForDimension(preferredPartner.m_9236_().m_46472_());

                    if (partnerLevelNumber != -1) {
                        newDimensionKey = ModLevelGetter.getDimensionKeyForLevelNumber(partnerLevelNumber);
                        newTargetLevel = player.m_20194_().m_129880_(newDimensionKey);

                        if (newTargetLevel != null) {
                            // Y comes from the level number rather than the partner's own height,
                            // so the search is centred on that level's height, plus or minus 2.
                            int respawnY = ModLevelGetter.getHeightForLevelNumber(partnerLevelNumber);
                            
                            newRespawnVec3 = findSafeRespawnPositionAround(partnerPos.m_123341_(), respawnY, partnerPos.m_123343_(), newTargetLevel);

                            if (newRespawnVec3 != null) {
                                BackroomsMod.LOGGER.warn("Player: " + player.m_7755_().getString() + " teleported near " + preferredPartner.m_7755_().getString() + " in " + newDimensionKey.m_135782_() + " at " + newRespawnVec3);
                            } else {
                                System.err.println("Can't find a safe place to spawn player in "
                                        + newDimensionKey.m_135782_()
                                        + ". Player stays at his default respawn point.");
                            }
                        } else {
                            System.err.println("Backrooms targeted dim: " + newDimensionKey.m_135782_() + " Is not loaded");
                        }
                    }
                }
            }

            // A position exists only when the target level was found, and if either value is null
            // the default respawn stands.
            if (newRespawnVec3 != null && newTargetLevel != null) {
                if (player.m_9236_().m_46472_() != newDimensionKey) {
                    // After a dimension change, the coordinates are set on the entity that m_5489_
                    // returns. When that is null, an error is logged and the player stays where
                    // the respawn placed them.
                    Entity newPlayerInstance = player.m_5489_(newTargetLevel);

                    if (newPlayerInstance != null) {
                        ((ServerPlayer)newPlayerInstance).m_6021_(newRespawnVec3.m_7096_(), newRespawnVec3.m_7098_(), newRespawnVec3.m_7094_());
                    } else {
                        System.err.println("Échec du changement de dimension pour " + player.m_7755_().getString() + ". Ne peut pas téléporter à la nouvelle position.");
                    }

                } else {
                    player.m_6021_(newRespawnVec3.m_7096_(), newRespawnVec3.m_7098_(), newRespawnVec3.m_7094_());
                }
            }
        }
    }

    /**
     * Scans squares of growing radius r, from 0 to 5, around the centre. In each column it tries
     * heights from targetY-2 up to targetY+2, lowest first, and returns the first safe spot. Each
     * ring rescans the whole square, including inner cells, so up to 1430 positions are tried
     * before it returns null.
     */
    private static Vec3 findSafeRespawnPositionAround(double centerX, int targetY, double centerZ, ServerLevel world) {
        int searchRadius = 5;

        int verticalSearchRange = 2;

        for (int r = 0; r <= searchRadius; r++) {
            for (int xOffset = -r; xOffset <= r; xOffset++) {
                for (int zOffset = -r; zOffset <= r; zOffset++) {
                    for (int yOffset = -verticalSearchRange; yOffset <= verticalSearchRange; yOffset++) {
                        // The int cast truncates toward zero: a centre of 10.7 gives column 10,
                        // and -10.7 gives -10.
                        BlockPos candidatePos = new BlockPos((int)(centerX + xOffset), targetY + yOffset, (int)(centerZ + zOffset));

                        if (isSafeSpawnLocation(world, candidatePos)) {
                            return Vec3.m_82539_(candidatePos);
                        }
                    }
                }
            }
        }
        return null;
    }

    private static boolean isSafeSpawnLocation(ServerLevel world, BlockPos pos) {
        // Heights below m_141937_, or at or above m_151558_, are rejected before any block is
        // read.
        if (pos.m_123342_() < world.m_141937_() || pos.m_123342_() >= world.m_151558_()) return false;

        BlockState blockState = world.m_8055_(pos);
        BlockState blockStateBelow = world.m_8055_(pos.m_7495_());
        BlockState blockStateAbove = world.m_8055_(pos.m_7494_());

        boolean isAirOrReplaceable = blockState.m_60795_() || blockState.m_247087_();
        boolean isSolidBelow = blockStateBelow.m_60804_(world, pos.m_7495_()) && !blockStateBelow.m_278721_();
        boolean isAirAbove = blockStateAbove.m_60795_();

        // All three checks must hold: the candidate block, the one under it and the one over it
        // each pass their own test, and one failure rejects the spot.
        return isAirOrReplaceable && isSolidBelow && isAirAbove;
    }

}
