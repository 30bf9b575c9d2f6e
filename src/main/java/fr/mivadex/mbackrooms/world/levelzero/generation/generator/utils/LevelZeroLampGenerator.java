package fr.mivadex.mbackrooms.world.levelzero.generation.generator.utils;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.world.levelzero.generation.settings.LevelZeroGenerationSettings;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.chunk.ChunkAccess;

/**
 * Sets lamps into the Level 0 ceiling, spaced like Level 1's wall lamps: each ceiling block gets a
 * 5% draw, and a lamp is refused when another one is 5 blocks or less away on both axes.
 */
public class LevelZeroLampGenerator {

    /**
     * Must run after the ceiling is placed, since only ceiling blocks are turned into lamps.
     */
    public static void generate(WorldGenRegion region, ChunkAccess chunk) {
        final float lampChance = 0.05f;

        // One draw per column, in chunk-local coordinates, so the region's random advances by 256.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                if (region.m_213780_().m_188501_() < lampChance) {
                    tryPlaceLamp(chunk, new BlockPos(x, LevelZeroGenerationSettings.CEILING_Y, z));
                }
            }
        }
    }

    private static void tryPlaceLamp(ChunkAccess chunk, BlockPos lampPos) {
        final int minLampDistance = 5;

        // Vérifier que le plafond est bien là
        if (!chunk.m_8055_(lampPos).m_60713_(ModBlocks.ZERO_CEILING.get())) {
            return;
        }

        // Vérifier la distance avec les autres lampes
        for (int dx = -minLampDistance; dx <= minLampDistance; dx++) {
            for (int dz = -minLampDistance; dz <= minLampDistance; dz++) {
                BlockPos nearby = lampPos.m_7918_(dx, 0, dz);
                // Only this chunk's columns: the chunk wraps a position past its edge into itself.
                if (nearby.m_123341_() < 0 || nearby.m_123341_() > 15 || nearby.m_123343_() < 0 || nearby.m_123343_() > 15) continue;
                if (chunk.m_8055_(nearby).m_60713_(ModBlocks.ZERO_LAMP.get())) {
                    return; // Trop proche d'une autre lampe
                }
            }
        }

        // La lampe remplace le bloc de plafond
        chunk.m_6978_(lampPos, ModBlocks.ZERO_LAMP.get().m_49966_(), false);
    }
}
