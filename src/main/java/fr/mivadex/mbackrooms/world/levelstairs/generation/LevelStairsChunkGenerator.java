/*
 * Generates an empty world whose only content is a fixed set of pieces in chunk 0,0. Filling
 * returns each chunk untouched, every queried column is air, and the carving and other stages do
 * nothing. The decoration step places a bottom template at y 0 and a top template at y 199 through
 * PoolsStructurePlacer. It then sets three FLOOR_SIXTEEN blocks with fixed facings. The codec
 * carries only the biome source, so no other settings survive saving.
 */
package fr.mivadex.mbackrooms.world.levelstairs.generation;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.world.levelpools.generation.structures.PoolsStructurePlacer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

public class LevelStairsChunkGenerator extends ChunkGenerator {
    public static final Codec<LevelStairsChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(BiomeSource.f_47888_.fieldOf("biome_source").forGetter(gen -> gen.f_62137_)).apply(instance, LevelStairsChunkGenerator::new)
    );

    public LevelStairsChunkGenerator(BiomeSource biomeSource) { super(biomeSource); }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() { return CODEC; }

    /**
     * This stage and the next two are left empty, so chunks gain no blocks or entities from them.
     */
    @Override public void m_213679_(WorldGenRegion worldGenRegion, long seed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunkAccess, GenerationStep.Carving carving) {}
    @Override public void m_214194_(WorldGenRegion region, StructureManager structureManager, RandomState randomState, ChunkAccess chunk) {}
    @Override public void m_6929_(WorldGenRegion worldGenRegion) {}
    @Override public int m_6331_() { return 1024; }

    @Override
public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
    ChunkPos chunkPos = chunk.m_7697_();
    
    // Only the origin chunk is decorated; every other chunk stays air, so the stairs pieces appear
    // once per world.
    if (chunkPos.f_45578_ == 0 && chunkPos.f_45579_ == 0) {
        // The random is seeded from the chunk position alone, so placement randomness is the same
        // in every world. Both placements share this random and the settings, so the top
        // template's draws continue where the bottom one stopped.
        RandomSource random = RandomSource.m_216335_(chunkPos.m_45588_());
        StructurePlaceSettings settings = new StructurePlaceSettings();
        
        BlockPos bottomPos = new BlockPos(0, 0, 0);
        ResourceLocation bottomStructure = ResourceLocation.fromNamespaceAndPath("mbackrooms", "level_stairs/bottom_struct");
        // The cast assumes the level passed in is a WorldGenRegion; any other implementation would
        // throw ClassCastException here.
        new PoolsStructurePlacer(bottomStructure).place((WorldGenRegion) level, bottomPos, settings, random);
        
        BlockPos topPos = new BlockPos(0, 199, 0);
        ResourceLocation topStructure = ResourceLocation.fromNamespaceAndPath("mbackrooms", "level_stairs/top_struct");
        new PoolsStructurePlacer(topStructure).place((WorldGenRegion) level, topPos, settings, random);

         // The + 1 offsets shift each spot up one and south one, giving (6, 2, 10), (6, 194, 10)
         // and (3, 194, 2).
         BlockPos posPainting1 = new BlockPos(6, 1 + 1, 9 + 1);
         BlockPos posPainting2 = new BlockPos(6, 193 + 1, 9 + 1);
         BlockPos posPainting3 = new BlockPos(3, 193 + 1, 1 + 1);
        // These blocks are set after both templates, so they overwrite whatever the templates put
        // at those spots; flag 3 notifies neighbours and updates clients. The first two face north
        // and the third faces south.
        level.m_7731_(posPainting1, ModBlocks.FLOOR_SIXTEEN.get().m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH), 3);
        level.m_7731_(posPainting2, ModBlocks.FLOOR_SIXTEEN.get().m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH), 3);
        level.m_7731_(posPainting3, ModBlocks.FLOOR_SIXTEEN.get().m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH), 3);
        
        BackroomsMod.LOGGER.info("Placed both structures in chunk 0,0 from applyBiomeDecoration");
    }
}

    /**
     * Returns true for chunks whose x and z both lie within 8 of the origin, a 17 by 17 chunk
     * square; for example, chunk (8, -8) is inside and chunk (9, 0) is not.
     */
    private boolean isInProtectedZone(ChunkPos pos) {
        int protectedRadius = 8;
        return Math.abs(pos.f_45578_) <= protectedRadius && Math.abs(pos.f_45579_) <= protectedRadius;
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunkAccess) {
        return CompletableFuture.completedFuture(chunkAccess);
    }

    @Override public int m_6337_() { return 0; }
    @Override public int m_142062_() { return -1024; }
    /**
     * Reports a fixed height of 40 for every position and every heightmap type.
     */
    @Override public int m_214096_(int x, int z, Heightmap.Types types, LevelHeightAccessor levelHeightAccessor, RandomState randomState) { return 40; }
    /**
     * Every column is air, sized by the accessor's height and starting at its lowest y.
     */
    @Override public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor levelHeightAccessor, RandomState randomState) { BlockState[] column = new BlockState[levelHeightAccessor.m_141928_()]; Arrays.fill(column, Blocks.f_50016_.m_49966_()); return new NoiseColumn(levelHeightAccessor.m_141937_(), column); }
    @Override public void m_213600_(List<String> list, RandomState randomState, BlockPos blockPos) {}
}
