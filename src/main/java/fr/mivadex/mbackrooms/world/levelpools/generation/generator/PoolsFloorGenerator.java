/*
 * Lays a two-layer floor across one chunk: the pools floor block at y 114 and, directly above at y
 * 115, the slab block with one boolean property set to true.
 */
package fr.mivadex.mbackrooms.world.levelpools.generation.generator;

import fr.mivadex.mbackrooms.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkAccess;

public class PoolsFloorGenerator {

    public static void generate(ChunkAccess chunk) {

        // Covers all 16 by 16 columns of the chunk.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                chunk.m_6978_(new BlockPos(x, 114, z), ModBlocks.POOLS_FLOOR.get().m_49966_(), false);
                chunk.m_6978_(new BlockPos(x, 115, z), ModBlocks.POOLS_FLOOR_SLAB.get().m_49966_().m_61124_(BlockStateProperties.f_61362_, true), false);
            }
        }
    }
}
