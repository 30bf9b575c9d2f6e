package fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.generator;

import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.LevelZeroBigRoom;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

/**
 * Static map from chunk key to the room covering it, shared by every caller until clear().
 */
public class LevelZeroBigRoomRegistry {

    private static final Long2ObjectMap<LevelZeroBigRoom> bigRoomMap = new Long2ObjectOpenHashMap<>();

    public static void register(LevelZeroBigRoom room) {
        // Every chunk of the room is keyed. A later overlapping room replaces earlier entries.
        for (int dx = 0; dx < room.size; dx++) {
            for (int dz = 0; dz < room.size; dz++) {
                long key = ChunkPos.m_45589_(room.origin.f_45578_ + dx, room.origin.f_45579_ + dz);
                bigRoomMap.put(key, room);
            }
        }
    }

    /**
     * Returns null for chunks no room claims.
     */
    public static LevelZeroBigRoom get(ChunkPos chunkPos) {
        return bigRoomMap.get(chunkPos.m_45588_());
    }

    public static boolean isChunkPartOfBigRoom(ChunkPos chunkPos) {
        return bigRoomMap.containsKey(chunkPos.m_45588_());
    }

    /**
     * Returns a copy with one entry per claimed chunk, so a room appears size² times, e.g. 256
     * times for size 16.
     */
    public static List<LevelZeroBigRoom> getAllRooms() {
        return new ArrayList<>(bigRoomMap.values());
    }

    public static void clear() {
        bigRoomMap.clear();
    }
}
