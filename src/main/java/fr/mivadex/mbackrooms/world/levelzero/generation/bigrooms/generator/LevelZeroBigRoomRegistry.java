/*
 * register writes a room under the key of each of its size by size chunks. This makes get and
 * isChunkPartOfBigRoom single map lookups, lets a later room replace an earlier one on any shared
 * chunk, and makes getAllRooms return a room once per covered chunk. Saved's create and load both
 * empty the map first; load then registers each stored room again, and the save method writes each
 * room once.
 */
package fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.generator;

import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.LevelZeroBigRoom;
import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.LevelZeroBigRoomType;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Static map from chunk key to the room covering it, shared by every caller until clear(), on
 * every generation thread, so each method holds the class lock.
 */
public class LevelZeroBigRoomRegistry {

    private static final Long2ObjectMap<LevelZeroBigRoom> bigRoomMap = new Long2ObjectOpenHashMap<>();

    public static synchronized void register(LevelZeroBigRoom room) {
        for (int dx = 0; dx < room.size; dx++) {
            for (int dz = 0; dz < room.size; dz++) {
                // A size-3 room at (5, -2) fills the keys for x 5 to 7 and z -2 to 0.
                long key = ChunkPos.m_45589_(room.origin.f_45578_ + dx, room.origin.f_45579_ + dz);
                bigRoomMap.put(key, room);
            }
        }
    }

    public static synchronized LevelZeroBigRoom get(ChunkPos chunkPos) {
        return bigRoomMap.get(chunkPos.m_45588_());
    }

    public static synchronized boolean isChunkPartOfBigRoom(ChunkPos chunkPos) {
        return bigRoomMap.containsKey(chunkPos.m_45588_());
    }

    public static synchronized List<LevelZeroBigRoom> getAllRooms() {
        // A fresh list, so callers can iterate it without the lock and see no later registration.
        return new ArrayList<>(bigRoomMap.values());
    }

    public static synchronized void clear() {
        bigRoomMap.clear();
    }

    /**
     * The rooms kept with the level's saved data, so a restart goes on with the rooms it had begun
     * and a level with none saved starts without the rooms of another world.
     */
    public static class Saved extends SavedData {
        public static final String NAME = "mbackrooms_level_zero_big_rooms";

        public static Saved create() {
            clear();
            return new Saved();
        }

        public static Saved load(CompoundTag tag) {
            clear();
            // Type 10 selects compound entries.
            ListTag rooms = tag.m_128437_("Rooms", 10);
            for (int i = 0; i < rooms.size(); i++) {
                CompoundTag room = rooms.m_128728_(i);
                // valueOf throws for a name that is not a LevelZeroBigRoomType constant, so the
                // load fails.
                register(new LevelZeroBigRoom(new ChunkPos(room.m_128451_("x"), room.m_128451_("z")), room.m_128451_("size"), LevelZeroBigRoomType.valueOf(room.m_128461_("type"))));
            }
            return new Saved();
        }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            ListTag rooms = new ListTag();
            // LevelZeroBigRoom defines no equals, so the set compares by identity and keeps each
            // room object once, in first-seen order.
            for (LevelZeroBigRoom room : new LinkedHashSet<>(getAllRooms())) {
                CompoundTag entry = new CompoundTag();
                entry.m_128405_("x", room.origin.f_45578_);
                entry.m_128405_("z", room.origin.f_45579_);
                entry.m_128405_("size", room.size);
                entry.m_128359_("type", room.type.name());
                rooms.add(entry);
            }
            tag.m_128365_("Rooms", rooms);
            return tag;
        }
    }
}
