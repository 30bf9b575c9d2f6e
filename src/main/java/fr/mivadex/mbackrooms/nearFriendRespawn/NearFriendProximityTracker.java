/*
 * Measures how long pairs of Backrooms players stay near each other and records, for each player,
 * the partner they spent the most time near. The tick handler calls updatePlayerProximityData once
 * per RESPAWN_NEAR_FRIEND_CHECK_FREQ ticks. That call loads each Backrooms player's map of partner
 * UUID to accumulated ticks from persistent NBT, adds the interval for every close pair, writes
 * the maps back and stores the top partner's UUID under NBT_PREFERRED_PARTNER_UUID. This class
 * only adds to the totals.
 */
package fr.mivadex.mbackrooms.nearFriendRespawn;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class NearFriendProximityTracker {

    /**
     * Static, so one counter serves the whole server; it counts END phases since the last check.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            int CHECK_INTERVAL = BackroomsConfig.RESPAWN_NEAR_FRIEND_CHECK_FREQ.get();
            // With an interval of 20, the check runs on every 20th END phase and the counter
            // restarts; a value of 1 or less runs it on every tick.
            tickCounter++;
            if (tickCounter >= CHECK_INTERVAL) {
                tickCounter = 0;
                updatePlayerProximityData(event.getServer());
            }
        }
    }

    private static void updatePlayerProximityData(MinecraftServer server) {
        if (server == null) {
            return;
        }

        List<ServerPlayer> onlinePlayers = server.m_6846_().m_11314_();

        // Each close pair is credited with the same interval the tick handler waited. With 20,
        // three close checks give each player 60 ticks for the other.
        int CHECK_INTERVAL = BackroomsConfig.RESPAWN_NEAR_FRIEND_CHECK_FREQ.get();

        for (ServerPlayer player1 : onlinePlayers) {
            if (ModLevelGetter.isInBackrooms(player1)) {

                var player1PersistentData = player1.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
                // Storing the compound back under the same key makes the edits below part of the
                // player's persistent data.
                player1.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, player1PersistentData);
                var proximityNBT1 = player1PersistentData.m_128469_(NearFriendRespawnConstants.NBT_PROXIMITY_DATA);
                Map<UUID, Long> playerProximityMap1 = deserializeProximityData(proximityNBT1);

                // Only the players after player1 are paired with it, so each pair is counted once
                // per check; the earlier ones already added their time to both players.
                for (ServerPlayer player2 : onlinePlayers.subList(onlinePlayers.indexOf(player1) + 1, onlinePlayers.size())) {
                    if (player1 == player2 || !ModLevelGetter.isInBackrooms(player2)) {
                        continue;
                    }

                    double distSq = player1.m_20182_().m_82557_(player2.m_20182_());
                    if (distSq <= NearFriendRespawnConstants.PROXIMITY_DISTANCE_SQ) {
                        long currentProximityTime1 = playerProximityMap1.getOrDefault(player2.m_20148_(), 0L);
                        playerProximityMap1.put(player2.m_20148_(), currentProximityTime1 + CHECK_INTERVAL);

                        var player2PersistentData = player2.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
                        player2.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, player2PersistentData);
                        var proximityNBT2 = player2PersistentData.m_128469_(NearFriendRespawnConstants.NBT_PROXIMITY_DATA);
                        Map<UUID, Long> playerProximityMap2 = deserializeProximityData(proximityNBT2);
                        long currentProximityTime2 = playerProximityMap2.getOrDefault(player1.m_20148_(), 0L);
                        playerProximityMap2.put(player1.m_20148_(), currentProximityTime2 + CHECK_INTERVAL);
                        // Player2's map is saved at once because player2 may come up as player1
                        // later in this loop, and it will then reread its map from this tag.
                        player2PersistentData.m_128365_(NearFriendRespawnConstants.NBT_PROXIMITY_DATA, serializeProximityData(playerProximityMap2));
                    }
                }

                player1PersistentData.m_128365_(NearFriendRespawnConstants.NBT_PROXIMITY_DATA, serializeProximityData(playerProximityMap1));
                // With an empty map, the key is removed below instead of being left pointing at an
                // earlier partner.
                UUID preferredPartnerUUID = determinePreferredPartner(playerProximityMap1);
                if (preferredPartnerUUID != null) {
                    player1PersistentData.m_128359_(NearFriendRespawnConstants.NBT_PREFERRED_PARTNER_UUID, preferredPartnerUUID.toString());
                } else {
                    player1PersistentData.m_128473_(NearFriendRespawnConstants.NBT_PREFERRED_PARTNER_UUID);
                }
            }
        }
    }

    private static Map<UUID, Long> deserializeProximityData(CompoundTag tag) {
        Map<UUID, Long> map = new HashMap<>();
        // Keys that fail to parse as UUIDs are logged and skipped, so they are gone the next time
        // the map is serialized.
        for (String key : tag.m_128431_()) {
            try {
                UUID friendUUID = UUID.fromString(key);
                long durationTicks = tag.m_128454_(key);
                map.put(friendUUID, durationTicks);
            } catch (IllegalArgumentException e) {
                BackroomsMod.LOGGER.warn("Invalid UUID found in proximity data: " + key);
            }
        }
        return map;
    }

    private static CompoundTag serializeProximityData(Map<UUID, Long> map) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<UUID, Long> entry : map.entrySet()) {
            tag.m_128356_(entry.getKey().toString(), entry.getValue());
        }
        return tag;
    }

    private static UUID determinePreferredPartner(Map<UUID, Long> proximityMap) {
        if (proximityMap.isEmpty()) {
            return null;
        }
        // On equal totals, the UUID that wins depends on HashMap iteration order, so {A=60, B=60}
        // may yield either one.
        return proximityMap.entrySet().stream()
                .max(Comparator.comparingLong(Map.Entry::getValue))
                .map(Map.Entry::getKey)
                .orElse(null);
    }
}
