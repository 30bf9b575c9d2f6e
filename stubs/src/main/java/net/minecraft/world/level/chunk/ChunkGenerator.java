// Stand-in for Minecraft 1.20.1's ChunkGenerator: the generation steps a dimension runs for each new chunk.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.Structure;

public abstract class ChunkGenerator {
    /** biomeSource */
    public final BiomeSource f_62137_;

    public ChunkGenerator(BiomeSource biomeSource) {
        this.f_62137_ = biomeSource;
    }

    /** codec */
    protected abstract Codec<? extends ChunkGenerator> m_6909_();

    /** applyCarvers */
    public abstract void m_213679_(WorldGenRegion region, long seed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving carving);

    /** buildSurface */
    public abstract void m_214194_(WorldGenRegion region, StructureManager structureManager, RandomState randomState, ChunkAccess chunk);

    /** applyBiomeDecoration: there are no features or structures to place here. */
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
    }

    /** spawnOriginalMobs */
    public abstract void m_6929_(WorldGenRegion region);

    /** getGenDepth */
    public abstract int m_6331_();

    /** fillFromNoise */
    public abstract CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunk);

    /** getSeaLevel */
    public abstract int m_6337_();

    /** getMinY */
    public abstract int m_142062_();

    /** getBaseHeight */
    public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState);

    /** getBaseColumn */
    public abstract NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState randomState);

    /** addDebugScreenInfo */
    public abstract void m_213600_(List<String> info, RandomState randomState, BlockPos pos);

    /** findNearestMapStructure: no structures are ever placed here, so none is found. */
    @Nullable
    public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int radius, boolean skipKnown) {
        return null;
    }

    /** Host plumbing: runs the generation steps in the game's order (noise, surface, carvers, features, spawn) for one new chunk. */
    public void generate(WorldGenRegion region, ChunkAccess chunk, long seed) {
        RandomState randomState = new RandomState();
        StructureManager structures = new StructureManager();
        // Runnable::run runs the task at once on the calling thread, so join returns only after
        // fillFromNoise has finished and the surface step sees the filled chunk.
        m_213974_(Runnable::run, new Blender(), randomState, structures, chunk).join();
        m_214194_(region, structures, randomState, chunk);
        // Only the AIR carving is requested, once per chunk, and this stub's FlatLevelSource
        // ignores it.
        m_213679_(region, seed, randomState, new BiomeManager(), structures, chunk, GenerationStep.Carving.AIR);
        m_213609_(region, chunk, structures);
        m_6929_(region);
    }
}
