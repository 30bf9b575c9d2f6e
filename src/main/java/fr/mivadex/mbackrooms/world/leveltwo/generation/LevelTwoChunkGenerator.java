/*
 * Chunk generator that builds no terrain of its own: the carving, surface and structure-start
 * steps are empty, and the noise-fill step returns the chunk unchanged. All blocks come from the
 * feature step, which passes each chunk to a LevelTwoZoneGenerator. That zone generator is shared
 * per seed through a static map, so generators with the same seed reuse one zone generator and its
 * template cache. Height queries return fixed numbers, and a zero seed from the codec is replaced
 * by the current time.
 */
package fr.mivadex.mbackrooms.world.leveltwo.generation;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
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

public class LevelTwoChunkGenerator extends ChunkGenerator {

    /**
     * Zero counts as unset: the constructor substitutes System.currentTimeMillis(), and the codec
     * getter reads this field, so a re-encoded generator carries the substituted seed rather than
     * 0.
     */
    private final long seed;
    /**
     * Static and keyed by seed, so entries outlive any single generator instance. The first
     * WorldGenRegion seen for a seed is the one stored inside the new zone generator.
     */
    private static final Map<Long, LevelTwoZoneGenerator> LEVEL_TWO_ZONE_GENERATORS = new ConcurrentHashMap<>();
    /**
     * One room per chunk: a chunk at x 3 maps to a room origin at block x 48.
     */
    public static final int ROOM_SIZE_BLOCKS = 16;

    public static final Codec<LevelTwoChunkGenerator> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    BiomeSource.f_47888_.fieldOf("biome_source").forGetter(gen -> gen.f_62137_),
                    Codec.LONG.optionalFieldOf("seed", 0L).forGetter(gen -> gen.seed)
            ).apply(instance, LevelTwoChunkGenerator::new)
    );

    public LevelTwoChunkGenerator(BiomeSource biomeSource, long seed) {
        super(biomeSource);
        this.seed = seed != 0 ? seed : System.currentTimeMillis();
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    @Override
    public void m_213679_(WorldGenRegion worldGenRegion, long seed, RandomState randomState, BiomeManager biomeManager,
                          StructureManager structureManager, ChunkAccess chunkAccess, GenerationStep.Carving carving) {
    }

    @Override
    public void m_214194_(WorldGenRegion region, StructureManager structureManager, RandomState randomState,
                          ChunkAccess chunk) {
    }

    @Override
    public void m_213609_(WorldGenLevel worldGenLevel, ChunkAccess chunkAccess, StructureManager structureManager) {
        ChunkPos chunkPos = chunkAccess.m_7697_();

        // computeIfAbsent on the concurrent map lets chunks decorated in parallel agree on a
        // single zone generator per seed. Both casts require worldGenLevel to be a WorldGenRegion,
        // or a ClassCastException is thrown.
        LevelTwoZoneGenerator zoneGenerator = LEVEL_TWO_ZONE_GENERATORS.computeIfAbsent(seed,
                s -> new LevelTwoZoneGenerator((WorldGenRegion) worldGenLevel, s, ROOM_SIZE_BLOCKS));

        zoneGenerator.placeStructuresForChunk((WorldGenRegion) worldGenLevel, chunkPos);
    }

    /**
     * Covers a 17 by 17 square of chunks centred on the origin: (8, -8) is inside and (9, 0) is
     * outside.
     */
    private boolean isInProtectedZone(ChunkPos pos) {
        int protectedRadius = 8;
        return Math.abs(pos.f_45578_) <= protectedRadius && Math.abs(pos.f_45579_) <= protectedRadius;
    }

    @Override
    public void m_6929_(WorldGenRegion worldGenRegion) {
    }

    @Override
    public int m_6331_(){
        return 64;
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender,
                                                    RandomState randomState, StructureManager structureManager,
                                                    ChunkAccess chunkAccess) {
        // No noise is computed, so the chunk stays empty until the feature step places templates.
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

    @Override
    public int m_214096_(int x, int z, Heightmap.Types types, LevelHeightAccessor levelHeightAccessor,
                         RandomState randomState) {
        // Every column reports 40 whatever x, z and heightmap type are asked for. This matches the
        // base y of 40 used for room origins.
        return 40;
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor levelHeightAccessor,
                                 RandomState randomState) {
        // Air over the level's whole height, from its lowest y.
        BlockState[] column = new BlockState[levelHeightAccessor.m_141928_()];
        // Every entry holds the same state, and the array length follows the accessor's height, so
        // the column fits any level height.
        Arrays.fill(column, Blocks.f_50016_.m_49966_());
        return new NoiseColumn(levelHeightAccessor.m_141937_(), column);
    }

    @Override
    public void m_213600_(List<String> list, RandomState randomState, BlockPos blockPos) {
    }
}
