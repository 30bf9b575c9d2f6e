/*
 * Generates each chunk in steps: floor, ceiling and lamps first, then either this chunk's part of
 * a big room, or walls followed by a chance of mob spawns. A java.util.Random is seeded from the
 * chunk's long key XORed with the generator seed, and it decides whether a room starts here and
 * picks its size and type, so these repeat for the same seed. Rooms live in the static registry,
 * which the level's saved data fills on first use. A chunk can start a room only outside the
 * protected square around chunk 0,0 and away from every registered room. The other overrides do
 * nothing, hand the chunk back as given, or return fixed values such as an all-air column.
 */
package fr.mivadex.mbackrooms.world.levelzero.generation;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.LevelZeroBigRoom;
import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.LevelZeroBigRoomType;
import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.generator.LevelZeroBigRoomRegistry;
import fr.mivadex.mbackrooms.world.levelzero.generation.generator.utils.LevelZeroFloorAndCeilingGenerator;
import fr.mivadex.mbackrooms.world.levelzero.generation.generator.utils.LevelZeroLampGenerator;
import fr.mivadex.mbackrooms.world.levelzero.generation.generator.utils.LevelZeroWallGenerator;
import fr.mivadex.mbackrooms.world.levelzero.generation.settings.LevelZeroGenerationSettings;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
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
import net.minecraft.world.phys.AABB;

public class LevelZeroChunkGenerator extends ChunkGenerator {

    private final long seed;

    /**
     * The getter writes back the resolved seed, so a time-picked seed is saved and the same one is
     * read on the next load.
     */
    public static final Codec<LevelZeroChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    BiomeSource.f_47888_
                            .fieldOf("biome_source")
                            .forGetter(gen -> gen.f_62137_),
                    Codec.LONG.optionalFieldOf("seed", 0L)
                            .forGetter(gen -> gen.seed)
            ).apply(instance, LevelZeroChunkGenerator::new)
    );

    public LevelZeroChunkGenerator(BiomeSource biomeSource, long seed) {
        super(biomeSource);
        // 0 means no seed was given: a missing "seed" field yields 0 through the codec default,
        // and the current time in milliseconds is used instead.
        this.seed = seed != 0 ? seed : System.currentTimeMillis();
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    @Override
    public void m_213679_(WorldGenRegion worldGenRegion, long seed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunkAccess, GenerationStep.Carving carving) {
        // Pas de carving spécifique
    }

    // Synchronized: chunks generated at once on several threads check the registered rooms and
    // register a new one in turn, so two of them cannot start overlapping rooms.
    @Override
    public synchronized void m_214194_(WorldGenRegion region, StructureManager structureManager, RandomState randomState, ChunkAccess chunk) {
        // The level's saved rooms, loaded into the registry the first time; marked for saving
        // when a room is added.
        LevelZeroBigRoomRegistry.Saved savedRooms = region.m_6018_().m_8895_().m_164861_(
                LevelZeroBigRoomRegistry.Saved::load, LevelZeroBigRoomRegistry.Saved::create, LevelZeroBigRoomRegistry.Saved.NAME);
        // These run for every chunk, inside a room or not, so the room and wall steps below can
        // replace their blocks.
        LevelZeroFloorAndCeilingGenerator.generate(chunk);
        LevelZeroLampGenerator.generate(region, chunk);


        ChunkPos chunkPos = chunk.m_7697_();
        // The same chunk and seed give the same random sequence, so the room roll, size and type
        // below repeat across runs with one seed.
        long combinedSeed = chunk.m_7697_().m_45588_() ^ seed;
        Random rand = new Random(combinedSeed);

        // 1. Vérifier si la cellule actuelle est dans une zone protégée
        boolean inProtectedZone = isInProtectedZone(chunkPos);
        boolean canGenerateBigRoom = !inProtectedZone;

        // 2. Vérifier la distance avec toutes les salles existantes
        for (LevelZeroBigRoom existingRoom : LevelZeroBigRoomRegistry.getAllRooms()) {
            // Distances are measured from each room's origin corner only. The list holds one entry
            // per covered chunk, so a room is tested once for each of its chunks, with the same
            // result each time.
            int distanceX = Math.abs(chunkPos.f_45578_ - existingRoom.origin.f_45578_);
            int distanceZ = Math.abs(chunkPos.f_45579_ - existingRoom.origin.f_45579_);
            int requiredMinDistance = existingRoom.size + LevelZeroGenerationSettings.BIG_ROOM_MIN_DISTANCE; // Distance minimale

            // A chunk is blocked when both axis distances are under the room size plus the gap.
            // With a size-8 room at (0, 40) and a minimum distance of 4, the limit is 12, so chunk
            // (11, 50) is blocked and chunk (12, 50) is not.
            if (distanceX < requiredMinDistance && distanceZ < requiredMinDistance) {
                canGenerateBigRoom = false;
                break;
            }
        }

        // 3. Génération uniquement si toutes les conditions sont remplies
        if (canGenerateBigRoom && rand.nextFloat() < LevelZeroGenerationSettings.BIG_ROOM_SPAWN_CHANCE &&
                !LevelZeroBigRoomRegistry.isChunkPartOfBigRoom(chunkPos)) {

            // Paramètres de la salle
            int size = LevelZeroGenerationSettings.BIG_ROOM_MIN_SIZE + rand.nextInt(13);
            LevelZeroBigRoomType type = LevelZeroBigRoomType.values()[
                    rand.nextInt(LevelZeroBigRoomType.values().length)
                    ];

            // Création de la salle
            LevelZeroBigRoom room = new LevelZeroBigRoom(chunkPos, size, type);
            LevelZeroBigRoomRegistry.register(room);
            savedRooms.m_77762_();
        }

        // This catches chunks of rooms started by earlier chunks as well as the room just
        // registered here.
        if (LevelZeroBigRoomRegistry.isChunkPartOfBigRoom(chunkPos)) {
            LevelZeroBigRoom room = LevelZeroBigRoomRegistry.get(chunkPos);
            room.generateChunkPart(region, chunkPos);
            return; // ⚠️ important pour ne pas générer des murs/mobs
        }
        // Walls come before the mob spawns, so a spawn's air check sees them.
        LevelZeroWallGenerator.generate(region, chunk); // ← Générer les murs APRÈS les salles

        // Mobs are kept out of the protected square by a fresh check, since canGenerateBigRoom may
        // also have been cleared by the distance rule.
        if (!region.m_6018_().m_5776_() && !isInProtectedZone (chunkPos)) {
            // The region's own random, not the seeded one, so spawns do not repeat for the same
            // seed.
            RandomSource randForMobSpawns = region.m_213780_();
            // One roll per chunk gates all attempts; each attempt that passes adds a mob, so a
            // chunk gets up to MOB_SPAWN_ATTEMPTS of them.
            if (randForMobSpawns.m_188501_() < LevelZeroGenerationSettings.MOB_SPAWN_CHANCE) {
                for (int i = 0; i < LevelZeroGenerationSettings.MOB_SPAWN_ATTEMPTS; i++) {
                    // Inside this chunk: the chunks around it may not be generated yet.
                    BlockPos spawnPos = new BlockPos(
                            chunkPos.m_45604_() + randForMobSpawns.m_188503_(16),
                            LevelZeroGenerationSettings.FIXED_Y_SPAWN,
                            chunkPos.m_45605_() + randForMobSpawns.m_188503_(16)
                    );

                    // The spawn position and the one from m_7494_ must both pass the air check.
                    if (region.m_8055_(spawnPos).m_60795_() && region.m_8055_(spawnPos.m_7494_()).m_60795_()) {
                        // Any SMILER or HOWLER in the box built from spawnPos and RADIUS_CHECK
                        // cancels only this attempt; the next attempt picks a new position.
                        boolean tooCloseToOthers = !region.m_6018_().m_6443_(LivingEntity.class,
                                new AABB(spawnPos).m_82400_(LevelZeroGenerationSettings.RADIUS_CHECK),
                                entity -> entity.m_6095_() == ModEntities.SMILER.get() ||
                                        entity.m_6095_() == ModEntities.HOWLER.get()).isEmpty();

                        if (!tooCloseToOthers) {
                            boolean spawnSmiler = randForMobSpawns.m_188499_();
                            EntityType<? extends Monster> entityType = spawnSmiler ? ModEntities.SMILER.get() : ModEntities.HOWLER.get();
                            Monster mob = entityType.m_20615_(region.m_6018_());
                            // The entity type may give null, in which case this attempt adds
                            // nothing.
                            if (mob != null) {
                                mob.m_20035_(spawnPos, 0, 0);
                                // Through the region, so the mob joins the level with its chunk, on the server thread.
                                region.m_7967_(mob);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * A 17 by 17 square of chunks with both coordinates in -8 to 8: chunk (8, -8) is inside, chunk
     * (9, 0) is not.
     */
    private boolean isInProtectedZone(ChunkPos pos) {
        int protectedRadius = 8; // Rayon en chunks
        return Math.abs(pos.f_45578_) <= protectedRadius
                && Math.abs(pos.f_45579_) <= protectedRadius;
    }

    @Override
    public void m_6929_(WorldGenRegion worldGenRegion) {
        // Aucune action nécessaire pour le spawn des mobs ambiants ici
    }

    @Override
    public int m_6331_() {
        return 64;
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunkAccess) {
        // The chunk comes back unchanged at once; its blocks are placed by m_214194_.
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
    public int m_214096_(int x, int z, Heightmap.Types types, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // The same 40 for every column and type, whatever blocks a chunk holds.
        return 40;
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // Air over the level's whole height, from its lowest y.
        BlockState[] column = new BlockState[levelHeightAccessor.m_141928_()];
        Arrays.fill(column, Blocks.f_50016_.m_49966_());
        return new NoiseColumn(levelHeightAccessor.m_141937_(), column);
    }

    @Override
    public void m_213600_(List<String> list, RandomState randomState, BlockPos blockPos) {
    }

}
