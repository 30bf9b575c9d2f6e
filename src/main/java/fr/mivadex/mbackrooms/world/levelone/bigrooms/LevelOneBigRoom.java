/*
 * Describes one square room of whole chunks by its origin chunk, side length and type, and builds
 * the piece of it inside a given chunk. generateChunkPart clips the room's footprint to that
 * chunk, lets the type's generator fill the overlap, then lays one type-specific block across it
 * at height 7.
 */
package fr.mivadex.mbackrooms.world.levelone.bigrooms;

import fr.mivadex.mbackrooms.world.levelone.bigrooms.generator.LevelOneBigRoomGenerators;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class LevelOneBigRoom {
    public final ChunkPos origin; // coin Nord-Ouest
    public final int size;        // en chunks : 1, 2, 3, etc.
    public final LevelOneBigRoomType type;

    public BlockPos getOrigin() {
        return origin.m_45615_();
    }

    public LevelOneBigRoom(ChunkPos origin, int size, LevelOneBigRoomType type) {
        // Zero or negative sizes throw, so a footprint always spans at least one chunk.
        if (size <= 0) {
            throw new IllegalArgumentException("La taille de la Big Room doit \u00eatre prositive");
        }

        this.origin = origin;
        this.size = size;
        this.type = type;
    }

    public void generateChunkPart(WorldGenRegion region, ChunkPos chunkPos) {
        int chunkMinX = chunkPos.m_45604_();
        int chunkMaxX = chunkMinX + 16;
        int chunkMinZ = chunkPos.m_45605_();
        int chunkMaxZ = chunkMinZ + 16;

        int roomMinX = origin.m_45604_();
        int roomMaxX = roomMinX + size * 16;
        int roomMinZ = origin.m_45605_();
        int roomMaxZ = roomMinZ + size * 16;

        // Half-open overlap of the two squares: a size-2 room starting at X 32 spans 32 to 64, so
        // a chunk starting at 48 gets 48 to 64, and one starting at 64 gets an empty range.
        int minX = Math.max(chunkMinX, roomMinX);
        int maxX = Math.min(chunkMaxX, roomMaxX);
        int minZ = Math.max(chunkMinZ, roomMinZ);
        int maxZ = Math.min(chunkMaxZ, roomMaxZ);

        switch (type) {
            case EMPTY:
                LevelOneBigRoomGenerators.generateEmptyChunkPart(this, region, chunkPos, minX, maxX, minZ, maxZ);
                break;

            case PARKING:
                LevelOneBigRoomGenerators.generateParkingChunkPart(this, region, chunkPos, minX, maxX, minZ, maxZ, 4);
                break;
        }

        // The switch expression must cover every type, so a new type will not compile until it
        // gets a block here.
        Block roomBlock = switch (type) {
            case EMPTY -> Blocks.f_50108_;
            case PARKING -> Blocks.f_50105_;
        };

        for (int x  = minX; x < maxX; x++) {
            for (int z = minZ; z < maxZ; z++) {
                BlockPos pos = new BlockPos(x, 7, z);

                region.m_7731_(pos, roomBlock.m_49966_(), 0);
            }
        }
    }
}
