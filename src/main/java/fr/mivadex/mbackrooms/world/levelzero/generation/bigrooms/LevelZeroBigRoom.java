/*
 * A big room is a square of size by size chunks with origin as its corner, growing toward +x and
 * +z. generateChunkPart clips the room's block bounds to one chunk and has the type's generator
 * build its structure there. It then lays a ceiling layer at y 6, with a block chosen by type.
 */
package fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms;

import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.generator.LevelZeroBigRoomGenerators;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class LevelZeroBigRoom {
    public final ChunkPos origin;
    public final int size;
    public final LevelZeroBigRoomType type;

    public BlockPos getOrigin() {
        return origin.m_45615_();
    }

    public LevelZeroBigRoom(ChunkPos origin, int size, LevelZeroBigRoomType type) {
        this.origin = origin;
        this.size = size;
        this.type = type;
    }

    /**
     * The range is half-open on both axes: with origin (2, 3) and size 4, chunks with x 2 to 5 and
     * z 3 to 6 are inside, and x 6 is not.
     */
    public boolean contains(ChunkPos pos) {
        return pos.f_45578_ >= origin.f_45578_ && pos.f_45578_ < origin.f_45578_ + size &&
                pos.f_45579_ >= origin.f_45579_ && pos.f_45579_ < origin.f_45579_ + size;
    }

    public void generateChunkPart(WorldGenRegion region, ChunkPos chunkPos) {
        // Bornes du chunk actuel
        int chunkMinX = chunkPos.m_45604_();
        int chunkMaxX = chunkMinX + 16;
        int chunkMinZ = chunkPos.m_45605_();
        int chunkMaxZ = chunkMinZ + 16;

        // Bornes de la salle complète
        int roomMinX = origin.m_45604_();
        // End bounds are exclusive: origin x 2 and size 4 give blocks 32 up to but not including
        // 96.
        int roomMaxX = roomMinX + size * 16;
        int roomMinZ = origin.m_45605_();
        int roomMaxZ = roomMinZ + size * 16;

        // Intersection : contenu de la salle dans ce chunk
        int minX = Math.max(chunkMinX, roomMinX);
        int maxX = Math.min(chunkMaxX, roomMaxX);
        int minZ = Math.max(chunkMinZ, roomMinZ);
        int maxZ = Math.min(chunkMaxZ, roomMaxZ);

        // Phase 1 : Structure
        switch (type) {
            case EMPTY -> LevelZeroBigRoomGenerators.generateEmptyChunkPart(this, region, chunkPos, minX, maxX, minZ, maxZ);
            case PILLARS -> LevelZeroBigRoomGenerators.generatePillarsChunkPart(this, region, chunkPos, minX, maxX, minZ, maxZ);
            case PITFALL -> LevelZeroBigRoomGenerators.generatePitfallChunkPart(this, region, chunkPos, minX, maxX, minZ, maxZ);
        }

        // Phase 2 : Remplissage du plafond
        Block block = switch (type) {
            case EMPTY -> Blocks.f_50108_;
            case PILLARS -> Blocks.f_50099_;
            case PITFALL -> Blocks.f_50105_;
        };
        for (int x = minX; x < maxX; x++) {
            for (int z = minZ; z < maxZ; z++) {
                BlockPos pos = new BlockPos(x, 6, z);
                region.m_7731_(pos, block.m_49966_(), 0);
            }
        }
    }
}
