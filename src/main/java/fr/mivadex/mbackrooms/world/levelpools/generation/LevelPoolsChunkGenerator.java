/*
 * A chunk generator that makes no terrain of its own. Its carving and the other empty steps leave
 * the chunk as given, its column sampler reports only air, and every block comes from a
 * LevelPoolsGenerator. That generator's layout is computed once per seed, on the first chunk that
 * reaches m_213609_, and each chunk then draws only its own slice of that shared layout. The codec
 * stores the biome source and the seed.
 */
package fr.mivadex.mbackrooms.world.levelpools.generation;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import fr.mivadex.mbackrooms.world.levelpools.generation.generator.LevelPoolsGenerator;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

public class LevelPoolsChunkGenerator extends ChunkGenerator {
    /**
     * The seed default is evaluated once, when CODEC is built at class load, so every decode
     * without a seed during one run gets that same value.
     */
    public static final Codec<LevelPoolsChunkGenerator> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BiomeSource.f_47888_.fieldOf("biome_source").forGetter(gen -> gen.f_62137_),
            Codec.LONG.optionalFieldOf("seed", System.currentTimeMillis())
                    .forGetter(gen -> gen.seed)
    ).apply(instance, LevelPoolsChunkGenerator::new));

    /**
     * Key into generatorsBySeed and seed of the generator's RandomSource, so one seed always maps
     * to one layout per generator instance.
     */
    private final long seed;

    /**
     * Kept by this generator, made anew with the server's levels, so a world opened again gets a
     * layout built with that server's template manager; keyed only by seed, entries are never removed.
     */
    private final Map<Long, LevelPoolsGenerator> generatorsBySeed =
            new ConcurrentHashMap<>();

    public LevelPoolsChunkGenerator(BiomeSource biomeSource, long seed) {
        super(biomeSource);
        this.seed = seed;
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    /**
     * Left empty, so this step adds no blocks to the chunk.
     */
    @Override
    public void m_213679_(WorldGenRegion worldGenRegion, long seed, RandomState randomState,
                          BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunkAccess,
                          GenerationStep.Carving carving) {
    }

    /**
     * Left empty; the chunk keeps whatever blocks it holds at this step.
     */
    @Override
    public void m_214194_(WorldGenRegion region,
                          StructureManager structureManager,
                          RandomState randomState,
                          ChunkAccess chunk) {
    }

    @Override
    public void m_213609_(WorldGenLevel worldGenLevel, ChunkAccess chunkAccess,
                          StructureManager structureManager) {

        // Obtenir ou créer le générateur pour cette seed
        LevelPoolsGenerator mainGenerator = generatorsBySeed.computeIfAbsent(seed, s -> {
            // Built from the level's template manager, so the rooms and corridors are looked up
            // there when drawn.
            LevelPoolsGenerator generator = new LevelPoolsGenerator(
                    worldGenLevel.m_6018_().m_215082_(),
                    s
            );
            // The layout is complete before the map stores the generator, and computeIfAbsent on a
            // ConcurrentHashMap runs this function at most once per key, so concurrent chunks
            // never draw from a half-built grid.
            generator.placeStructures(); // Calcule le layout
            return generator;
        });

        // Only the parts of rooms and corridors inside this chunk are placed; because every chunk
        // reads the same grid, pieces line up across chunk borders.
        mainGenerator.drawForChunk(chunkAccess, worldGenLevel);
    }

    @Override
    public void m_6929_(WorldGenRegion worldGenRegion) {
    }

    /**
     * Returns 64, the same y that drawForChunk uses as the base of every room template.
     */
    @Override
    public int m_6331_() {
        return 64;
    }


    /**
     * Returns an already completed future holding the chunk as passed in, so this step adds no
     * blocks either.
     */
    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunkAccess) {
        return CompletableFuture.completedFuture(chunkAccess);
    }

    @Override
    public int m_6337_() {
        return 0;
    }

    @Override
    public int m_142062_() {
        return 0;
    }

    /**
     * A fixed height of 40 for every column and heightmap type, independent of what the templates
     * later place.
     */
    @Override
    public int m_214096_(int x, int z, Heightmap.Types types, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        return 40;
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // Air over the level's whole height, from its lowest y: the rooms come from templates.
        BlockState[] column = new BlockState[levelHeightAccessor.m_141928_()];
        // Every entry shares the one default air state, and the array has one slot per block of
        // the level's height.
        Arrays.fill(column, Blocks.f_50016_.m_49966_());
        return new NoiseColumn(levelHeightAccessor.m_141937_(), column);
    }

    /**
     * Appends nothing to the given list.
     */
    @Override
    public void m_213600_(List<String> list, RandomState randomState, BlockPos blockPos) {

    }
}
