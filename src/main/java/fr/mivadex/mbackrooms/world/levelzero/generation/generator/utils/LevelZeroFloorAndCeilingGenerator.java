package fr.mivadex.mbackrooms.world.levelzero.generation.generator.utils;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.world.levelzero.generation.settings.LevelZeroGenerationSettings;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.ChunkAccess;

public class LevelZeroFloorAndCeilingGenerator {

    /**
     * Génère le sol et le plafond du Level 0 pour le chunk donné.
     *
     * - Sol = bloc Level Zero Floor à la hauteur de Y=0 de la zone
     * - Plafond = bloc Level Zero Ceiling à la hauteur de Y=5 de la zone
     *
     * @param chunk Le chunk à générer
     */
    public static void generate(ChunkAccess chunk) {
        // Covers all 16 x 16 columns in chunk-local coordinates, so each call places 256 floor and
        // 256 ceiling blocks at fixed heights, whatever the chunk's position.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Sol
                chunk.m_6978_(new BlockPos(x, LevelZeroGenerationSettings.FLOOR_Y, z), ModBlocks.ZERO_FLOOR.get().m_49966_(), false);

                // Plafond
                chunk.m_6978_(new BlockPos(x, LevelZeroGenerationSettings.CEILING_Y, z), ModBlocks.ZERO_CEILING.get().m_49966_(), false);
            }
        }
    }
}
