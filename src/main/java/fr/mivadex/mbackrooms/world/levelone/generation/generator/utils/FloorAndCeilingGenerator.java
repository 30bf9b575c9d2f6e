package fr.mivadex.mbackrooms.world.levelone.generation.generator.utils;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.world.levelone.generation.settings.LevelOneGenerationSettings;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.ChunkAccess;

public class FloorAndCeilingGenerator {

    /**
     * Fills y=0 and y=6 across the whole 16x16 chunk with ONE_FLOOR, leaving y 1..5 for walls and
     * rooms.
     */
    public static void generate(ChunkAccess chunk) {
        // Génère le sol (y=0) et le plafond (y=6) pour toute la surface du chunk (16x16)
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Fond du niveau - Bloc de sol
                chunk.m_6978_(new BlockPos(x, LevelOneGenerationSettings.FLOOR_Y, z), ModBlocks.ONE_FLOOR.get().m_49966_(), false);

                // Plafond - même bloc que le sol
                chunk.m_6978_(new BlockPos(x, LevelOneGenerationSettings.CEILING_Y, z), ModBlocks.ONE_FLOOR.get().m_49966_(), false);
            }
        }
    }
}
