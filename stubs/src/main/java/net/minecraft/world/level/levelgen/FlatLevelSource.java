// Stand-in for Minecraft 1.20.1's FlatLevelSource: the overworld's generator here, four layers of
// stone from the bottom of the world.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.blending.Blender;

/**
 * Minecraft's FlatLevelSource takes its layers from flat-world settings, but this stub always lays
 * four stone layers starting at minY.
 */
public class FlatLevelSource extends ChunkGenerator {
    private static final int LAYERS = 4;
    private final int minY;

    public FlatLevelSource(BiomeSource biomeSource, int minY) {
        super(biomeSource);
        this.minY = minY;
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        // This stub returns null where Minecraft's FlatLevelSource returns its codec.
        return null;
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunk) {
        BlockState stone = Blocks.f_50069_.m_49966_();
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = minY; y < minY + LAYERS; y++) chunk.m_6978_(new BlockPos(x, y, z), stone, false);
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public void m_213679_(WorldGenRegion region, long seed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving carving) {
    }

    @Override
    public void m_214194_(WorldGenRegion region, StructureManager structureManager, RandomState randomState, ChunkAccess chunk) {
    }

    @Override
    public void m_6929_(WorldGenRegion region) {
    }

    @Override
    public int m_6331_() {
        return 384;
    }

    @Override
    public int m_6337_() {
        return minY + LAYERS;
    }

    @Override
    public int m_142062_() {
        return minY;
    }

    @Override
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        // Every column reports the same height, the top of the four stone layers, whatever the
        // heightmap type, while Minecraft's version tests its layers against the type.
        return minY + LAYERS;
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState randomState) {
        BlockState[] column = new BlockState[LAYERS];
        java.util.Arrays.fill(column, Blocks.f_50069_.m_49966_());
        return new NoiseColumn(minY, column);
    }

    @Override
    public void m_213600_(List<String> info, RandomState randomState, BlockPos pos) {
    }
}
