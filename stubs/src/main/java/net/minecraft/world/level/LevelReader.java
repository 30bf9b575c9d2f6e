// Stand-in for Minecraft 1.20.1's LevelReader: chunks, heights and biomes of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    /** isClientSide */
    boolean m_5776_();

    /** getChunk */
    ChunkAccess m_6325_(int chunkX, int chunkZ);

    /** getChunk */
    default ChunkAccess m_6522_(int chunkX, int chunkZ, ChunkStatus status, boolean load) {
        return m_6325_(chunkX, chunkZ);
    }

    /** getBiome */
    Holder<Biome> m_204166_(BlockPos pos);

    /** getHeight */
    int m_6924_(Heightmap.Types type, int x, int z);

    /** isEmptyBlock */
    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** getMaxLocalRawBrightness: no lighting here, so always full light. */
    default int m_45524_(BlockPos pos, int amount) {
        return 15;
    }
}
