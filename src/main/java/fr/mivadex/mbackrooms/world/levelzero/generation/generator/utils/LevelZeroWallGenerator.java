/*
 * Places randomly opened wall segments on a grid of cells inside one chunk. Each cell draws two
 * values from the region's random source; a value below WALL_OPEN_CHANCE leaves out the cell's
 * wall along x at row cz or its wall along z at column cx. Each wall column gets a bottom-wall
 * block at y=1 and plain wall blocks from y=2 up to WALL_HEIGHT.
 */
package fr.mivadex.mbackrooms.world.levelzero.generation.generator.utils;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.world.levelzero.generation.settings.LevelZeroGenerationSettings;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.chunk.ChunkAccess;

public class LevelZeroWallGenerator {

    public static void generate(WorldGenRegion region, ChunkAccess chunk) {
        int cellSize = LevelZeroGenerationSettings.CELL_SIZE; // 6
        float chance = LevelZeroGenerationSettings.WALL_OPEN_CHANCE; // 0.7

        // With a cell size of 6, the cell origins are 0, 6 and 12 on each axis, which gives nine
        // cells per chunk.
        for (int cx = 0; cx < 16; cx += cellSize) {
            for (int cz = 0; cz < 16; cz += cellSize) {

                boolean skipNorth = region.m_213780_().m_188501_() < chance; // mur Nord
                boolean skipWest = region.m_213780_().m_188501_() < chance; // mur Ouest

                // Mur Nord
                if (!skipNorth) {
                    for (int dx = 0; dx < cellSize; dx++) {
                        // This clips the last cell: at cx=12, dx reaches 5, so only columns 12 to
                        // 15 are written, not 16 and 17.
                        if (cx + dx < 16 && cz < 16) {
                            // With WALL_HEIGHT at 4, this fills y=2 to 4, which is three blocks.
                            for (int y = 2; y <= LevelZeroGenerationSettings.WALL_HEIGHT; y++) {
                                chunk.m_6978_(new BlockPos(cx + dx, y, cz), ModBlocks.ZERO_WALL.get().m_49966_(), false);
                            }
                            // Mur bas
                            chunk.m_6978_(new BlockPos(cx + dx, 1, cz), ModBlocks.ZERO_BOTTOM_WALL.get().m_49966_(), false);
                        }
                    }
                }

                // Mur Ouest
                if (!skipWest) {
                    for (int dz = 0; dz < cellSize; dz++) {
                        if (cz + dz < 16 && cx < 16) {
                            for (int y = 2; y <= LevelZeroGenerationSettings.WALL_HEIGHT; y++) {
                                chunk.m_6978_(new BlockPos(cx, y, cz + dz), ModBlocks.ZERO_WALL.get().m_49966_(), false);
                            }
                            // Mur bas
                            chunk.m_6978_(new BlockPos(cx, 1, cz + dz), ModBlocks.ZERO_BOTTOM_WALL.get().m_49966_(), false);
                        }
                    }
                }
            }
        }
    }
}
