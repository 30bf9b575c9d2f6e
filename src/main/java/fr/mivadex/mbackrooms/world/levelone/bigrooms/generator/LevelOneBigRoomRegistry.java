package fr.mivadex.mbackrooms.world.levelone.bigrooms.generator;

import fr.mivadex.mbackrooms.world.levelone.bigrooms.LevelOneBigRoom;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

/**
 * Maps every chunk a room covers to that room by packed chunk key. One static map is shared by all
 * callers.
 */
public class LevelOneBigRoomRegistry {
    private static final Long2ObjectMap<LevelOneBigRoom> bigRoomMap = new Long2ObjectOpenHashMap<>();

    /**
     * A room of size n adds n × n entries. An overlapping room replaces earlier entries for the
     * chunks they share.
     */
    public static void register(LevelOneBigRoom room) {
        for (int dx = 0; dx < room.size; dx++) {
            for (int dz = 0; dz < room.size; dz++) {
                long key = ChunkPos.m_45589_(room.origin.f_45578_ + dx, room.origin.f_45579_ + dz);

                bigRoomMap.put(key, room);
            }
        }
    }

    public static LevelOneBigRoom get(ChunkPos chunkPos) {
        return bigRoomMap.get(chunkPos.m_45588_());
    }

    public static boolean isChunkPartOfBigRoom(ChunkPos chunkPos) {
        return bigRoomMap.containsKey(chunkPos.m_45588_());
    }

    /**
     * Returns one entry per covered chunk, so a size 2 room appears four times.
     */
    public static List<LevelOneBigRoom> getAllRooms() {
        return new ArrayList<>(bigRoomMap.values());
    }

    public static void clear() {
        bigRoomMap.clear();
    }
}
