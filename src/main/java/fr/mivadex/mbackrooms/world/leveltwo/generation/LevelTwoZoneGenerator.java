/*
 * Chooses which template to stamp into a chunk and places it through a cached
 * PoolsStructurePlacer. The layout is fixed. Chunk (0,1) gets the entry, and chunks x -6 to 15 on
 * z 0 form a corridor with a dead end at -6, a T junction at 0 and an exit at 15. Every other
 * chunk gets nothing. Each origin is the chunk's corner block at y 40 plus a per-template offset.
 * A single seeded RandomSource is drawn from across all calls, so the order in which chunks are
 * generated changes what each chunk receives.
 */
package fr.mivadex.mbackrooms.world.leveltwo.generation;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.world.levelpools.generation.structures.PoolsStructurePlacer;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

public class LevelTwoZoneGenerator {

    /**
     * Holds only the region given at construction; placeStructuresForChunk places into the region
     * passed to each call instead.
     */
    private final WorldGenRegion level;
    private final long seed;
    private final int roomSizeBlocks;
    private final RandomSource randomSource;
    private final Random javaUtilRandom;

    /**
     * Inclusive chunk bounds of the corridor row, so 22 chunks lie on z 0.
     */
    private static final int NORMAL_ZONE_MIN_X = -6;
    private static final int NORMAL_ZONE_MAX_X = 15;
    private static final int NORMAL_ZONE_Z_COORDINATE = 0;

    /**
     * Sits one chunk off the corridor row, beside the T junction at (0,0).
     */
    private static final ChunkPos ENTRY_CHUNK_POS = new ChunkPos(0, 1);
    private static final ChunkPos DEAD_END_CHUNK_POS = new ChunkPos(-6, 0);
    private static final ChunkPos END_OF_NORMAL_ZONE_CHUNK_POS = new ChunkPos(15, 0);


    /**
     * One placer per template id, created on first use and shared by concurrent chunk generation.
     */
    private final Map<ResourceLocation, PoolsStructurePlacer> cachedPlacers = new ConcurrentHashMap<>();

    public LevelTwoZoneGenerator(WorldGenRegion level, long seed, int roomSizeBlocks) {
        this.level = level;
        this.seed = seed;
        this.roomSizeBlocks = roomSizeBlocks;
        this.randomSource = RandomSource.m_216335_(seed);
        this.javaUtilRandom = new Random(seed);
    }

    public void placeStructuresForChunk(WorldGenRegion level, ChunkPos chunkPos) {
        int chunkX = chunkPos.f_45578_;
        int chunkZ = chunkPos.f_45579_;
        ResourceLocation structureToPlace = null;
        int yOffset = 0;
        Rotation rotation = Rotation.NONE;

        if (chunkPos.equals(ENTRY_CHUNK_POS)) {
            structureToPlace = BackroomsMod.getModResource("level_two/entry");
            yOffset += 0;
        } else if (chunkZ == NORMAL_ZONE_Z_COORDINATE && chunkX >= NORMAL_ZONE_MIN_X && chunkX <= NORMAL_ZONE_MAX_X) {
            if (chunkPos.equals(DEAD_END_CHUNK_POS)) {
                structureToPlace = BackroomsMod.getModResource("level_two/corridor_dead_end");
                yOffset += 0;
            } else if (chunkPos.equals(END_OF_NORMAL_ZONE_CHUNK_POS)) {
                structureToPlace = BackroomsMod.getModResource("level_two/corridor_exit");
                // The exit is lowered 9 blocks, so chunk (15,0) gets its origin at (240, 31, 0).
                yOffset -= 9;
            } else if (chunkX == 0 && chunkZ == 0) {
                structureToPlace = BackroomsMod.getModResource("level_two/corridor_t");
                yOffset += 0;
            } else {
                structureToPlace = BackroomsMod.getModResource("level_two/corridor");
                yOffset += 0;
            }
        }

        // Computed even when nothing will be placed; for chunk (-6,0) it is (-96, 40, 0).
        BlockPos roomOrigin = new BlockPos(
                chunkX * roomSizeBlocks,
                40 + yOffset,
                chunkZ * roomSizeBlocks
        );

        if (structureToPlace != null) {
            PoolsStructurePlacer placer = cachedPlacers.computeIfAbsent(structureToPlace, PoolsStructurePlacer::new);
            // Rotation is never changed from NONE here, and the same randomSource feeds both the
            // settings and the place call.
            StructurePlaceSettings settings = new StructurePlaceSettings()
                    .m_74379_(rotation)
                    .m_74392_(false)
                    .m_230324_(randomSource);
            placer.place(level, roomOrigin, settings, randomSource);
        }
    }
}
