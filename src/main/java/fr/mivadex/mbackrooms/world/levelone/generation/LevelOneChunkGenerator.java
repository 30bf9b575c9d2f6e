/*
 * Fills each chunk of this level with a floor and ceiling, then with either its slice of a large
 * room or a grid of walls, and sometimes spawns a Skin Stealer in it. m_214194_ drives all of it
 * and consults LevelOneBigRoomRegistry. A chunk inside a registered room draws that room's part.
 * Any other chunk may start a new room, but only if it lies outside the protected zone around the
 * origin and stays clear of existing rooms by a buffer. The static playerSkinStealers map is
 * shared by every instance and allows one close Skin Stealer per player at a time.
 */
package fr.mivadex.mbackrooms.world.levelone.generation;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.entity.custom.SkinStealerEntity;
import fr.mivadex.mbackrooms.world.levelone.bigrooms.LevelOneBigRoom;
import fr.mivadex.mbackrooms.world.levelone.bigrooms.LevelOneBigRoomType;
import fr.mivadex.mbackrooms.world.levelone.bigrooms.generator.LevelOneBigRoomRegistry;
import fr.mivadex.mbackrooms.world.levelone.generation.generator.utils.FloorAndCeilingGenerator;
import fr.mivadex.mbackrooms.world.levelone.generation.generator.utils.WallAndLampGenerator;
import fr.mivadex.mbackrooms.world.levelone.generation.settings.LevelOneGenerationSettings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.entity.player.Player;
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

public class LevelOneChunkGenerator extends ChunkGenerator {

    /**
     * Never 0 after construction: a 0 read by the codec becomes the current time, and the codec's
     * getter writes this value back, so a saved world keeps it.
     */
    private final long seed;

    /**
     * ConcurrentHashMap because the map is static and shared across instances, while the lock on
     * generation belongs to each instance alone.
     */
    private static final Map<Player, SkinStealerEntity> playerSkinStealers = new ConcurrentHashMap<>();
    /**
     * Compared with a float from the region's random, so about 2 in 100 eligible chunks try a
     * spawn.
     */
    private static final float SPAWN_CHANCE = 0.02f;
    /**
     * In chunks, as measured by m_45594_; a chunk closer than this to any player gets no spawn.
     */
    private static final int MIN_PLAYER_DISTANCE = 5;
    /**
     * Positions tried per chunk; the loop stops at the first spawn.
     */
    private static final int SPAWN_ATTEMPTS = 3;
    /**
     * In blocks, compared squared (400) with m_20280_, so it matches the squared distances used
     * below.
     */
    private static final int SKINSTEALER_FOLLOW_DISTANCE = 20;

    private final Map<ChunkPos, BlockPos> pendingBigRooms = new HashMap<>();

    /**
     * Reads the biome source and an optional seed that defaults to 0, which the constructor then
     * replaces.
     */
    public static final Codec<LevelOneChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    BiomeSource.f_47888_.fieldOf("biome_source").forGetter(gen -> gen.f_62137_),
                    Codec.LONG.optionalFieldOf("seed", 0L).forGetter(gen -> gen.seed)
            ).apply(instance, LevelOneChunkGenerator::new)
    );

    public LevelOneChunkGenerator(BiomeSource biomeSource, long seed) {
        super(biomeSource);
        this.seed = seed != 0 ? seed : System.currentTimeMillis();
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    @Override
    public void m_213679_(WorldGenRegion worldGenRegion, long seed, RandomState randomState,
                          BiomeManager biomeManager, StructureManager structureManager,
                          ChunkAccess chunkAccess, GenerationStep.Carving carving) {
    }

    // Synchronized: chunks generated at once on several threads check the registered rooms and
    // register a new one in turn, so two of them cannot start overlapping rooms.
    @Override
    public synchronized void m_214194_(WorldGenRegion region, StructureManager structureManager,
                                       RandomState randomState, ChunkAccess chunk) {
        // The level's saved rooms, loaded into the registry the first time; marked for saving
        // when a room is added.
        LevelOneBigRoomRegistry.Saved savedRooms = region.m_6018_().m_8895_().m_164861_(
                LevelOneBigRoomRegistry.Saved::load, LevelOneBigRoomRegistry.Saved::create, LevelOneBigRoomRegistry.Saved.NAME);
        // Floor and ceiling come first, so the room or walls drawn next sit between them.
        FloorAndCeilingGenerator.generate(chunk);
        ChunkPos chunkPos = chunk.m_7697_();
        // A long taken from the chunk position, XORed with the seed, gives each chunk its own
        // stream that repeats for the same seed; it feeds only the room roll, size and type.
        long combinedSeed = chunk.m_7697_().m_45588_() ^ this.seed;
        Random rand = new Random(combinedSeed);

        // A chunk already covered by a room draws just its part of that room and gets no walls.
        LevelOneBigRoom existingRoom = LevelOneBigRoomRegistry.get(chunkPos);
        if (existingRoom != null) {
            existingRoom.generateChunkPart(region, chunkPos);
        } else {
            // No new room may start in the protected zone.
            boolean inProtectedZone = isInProtectedZone(chunkPos);
            boolean shouldAttemptNewBigRoom = !inProtectedZone;
            // Pas de nouvelle grande salle si elle chevauche une salle existante (avec une marge)
            if (shouldAttemptNewBigRoom) {
                // Against every registered room, the candidate spans f_45578_ to f_45578_ + 15 on
                // x and the same on z, while the existing room spans its origin to origin + size -
                // 1, widened by the buffer on both sides.
                for (LevelOneBigRoom room : LevelOneBigRoomRegistry.getAllRooms()) {
                    final int proposedNewRoomMinX = chunkPos.f_45578_;
                    final int proposedNewRoomMaxX = chunkPos.f_45578_ + 16 - 1;
                    final int proposedNewRoomMinZ = chunkPos.f_45579_;
                    final int proposedNewRoomMaxZ = chunkPos.f_45579_ + 16 - 1;

                    final int existingRoomMinX = room.origin.f_45578_;
                    final int existingRoomMaxX = room.origin.f_45578_ + room.size - 1;
                    final int existingRoomMinZ = room.origin.f_45579_;
                    final int existingRoomMaxZ = room.origin.f_45579_ + room.size - 1;

                    final int buffer = LevelOneGenerationSettings.BIG_ROOM_MIN_DISTANCE;
                    // Two ranges intersect when the larger low end is at most the smaller high
                    // end; for example, with a buffer of 4, a room spanning 30..39 widens to
                    // 26..43, and a candidate at 10..25 gives max 26 > min 25, so they are clear
                    // on that axis.
                    boolean overlapsX = Math.max(proposedNewRoomMinX, existingRoomMinX - buffer) <= Math.min(proposedNewRoomMaxX, existingRoomMaxX + buffer);
                    boolean overlapsZ = Math.max(proposedNewRoomMinZ, existingRoomMinZ - buffer) <= Math.min(proposedNewRoomMaxZ, existingRoomMaxZ + buffer);

                    // The room is refused only when both axes overlap; one clear axis is enough.
                    if (overlapsX && overlapsZ) {
                        shouldAttemptNewBigRoom = false;
                        break;
                    }
                }
            }

            if (shouldAttemptNewBigRoom && rand.nextFloat() < LevelOneGenerationSettings.BIG_ROOM_SPAWN_CHANCE) {
                // nextInt(11) yields 0..10, so size runs from BIG_ROOM_MIN_SIZE to
                // BIG_ROOM_MIN_SIZE + 10.
                int size = LevelOneGenerationSettings.BIG_ROOM_MIN_SIZE + rand.nextInt(11);
                // Each room type is equally likely.
                LevelOneBigRoomType type = LevelOneBigRoomType.values()[rand.nextInt(LevelOneBigRoomType.values().length)];

                LevelOneBigRoom newRoom = new LevelOneBigRoom(chunkPos, size, type);
                // Registered before drawing, so later chunks inside the room find it through get
                // and draw their part instead of walls or a new room.
                LevelOneBigRoomRegistry.register(newRoom);
                savedRooms.m_77762_();
                newRoom.generateChunkPart(region, chunkPos);
            } else {
                // A chunk with no room gets the ordinary wall grid.
                WallAndLampGenerator.generate(chunk, region);
            }
        }

        // Spawning runs only when m_5776_ is false for the level.
        if (!region.m_6018_().m_5776_()) {
            boolean tooCloseToPlayer = false;
            // Distance is checked against every player in the level, not only those near this
            // region.
            for (ServerPlayer player : region.m_6018_().m_6907_()) {
                ChunkPos playerChunk = player.m_146902_();
                if (chunkPos.m_45594_(playerChunk) < MIN_PLAYER_DISTANCE) {
                    tooCloseToPlayer = true;
                    break;
                }
            }

            if (!tooCloseToPlayer && region.m_213780_().m_188501_() < SPAWN_CHANCE) {
                // Pas de nouveau Skin Stealer tant qu'un autre suit encore un joueur de près
                boolean canSpawn = true;
                // Per player: a missing or dead entry is removed and the scan continues; a live
                // one within 20 blocks blocks the spawn; a live one farther away, for example at
                // distSq 500 > 400, is dropped, which frees that player.
                for (ServerPlayer player : region.m_6018_().m_6907_()) {
                    SkinStealerEntity existing = playerSkinStealers.get(player);
                    if (existing == null || !existing.m_6084_()) {
                        playerSkinStealers.remove(player);
                        continue;
                    }
                    double distSq = existing.m_20280_(player);
                    if (distSq < (SKINSTEALER_FOLLOW_DISTANCE * SKINSTEALER_FOLLOW_DISTANCE)) {
                        canSpawn = false;
                        break;
                    }
                    playerSkinStealers.remove(player);
                }

                // The zone is checked again because this branch runs for room chunks and wall
                // chunks alike.
                if (canSpawn && !isInProtectedZone(chunkPos)) {
                    for (int i = 0; i < SPAWN_ATTEMPTS; i++) {
                        // x and z land 0..15 past m_45604_ and m_45605_, inside this chunk: the
                        // chunks around it may not be generated yet. y is fixed at 2, one above the floor at 0.
                        BlockPos spawnPos = new BlockPos(
                                chunkPos.m_45604_() + region.m_213780_().m_188503_(16),
                                2,
                                chunkPos.m_45605_() + region.m_213780_().m_188503_(16)
                        );
                        // The block at spawnPos and the one above it must both be air (m_60795_).
                        if (region.m_8055_(spawnPos).m_60795_() && region.m_8055_(spawnPos.m_7494_()).m_60795_()) {
                            // When m_20615_ gives null, this attempt ends without a spawn and the
                            // loop tries the next position.
                            SkinStealerEntity entity = ModEntities.SKIN_STEALER.get().m_20615_(region.m_6018_());
                            if (entity != null) {
                                entity.m_20035_(spawnPos, 0, 0);
                                entity.initializePlayerSkin(region);
                                // Through the region, so the entity joins the level with its chunk, on the server thread.
                                region.m_7967_(entity);

                                // The new entity is recorded against the nearest player in the
                                // level, replacing any earlier entry. With no players, nothing is
                                // recorded, so the entity is never counted as following anyone.
                                ServerPlayer nearestPlayer = null;
                                double nearestDistSq = Double.MAX_VALUE;
                                for (ServerPlayer player : region.m_6018_().m_6907_()) {
                                    double distSq = entity.m_20280_(player);
                                    if (distSq < nearestDistSq) {
                                        nearestDistSq = distSq;
                                        nearestPlayer = player;
                                    }
                                }
                                if (nearestPlayer != null) {
                                    playerSkinStealers.put(nearestPlayer, entity);
                                }
                                System.out.println("Skin Stealer spawn at: " + spawnPos);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Protected when both chunk coordinates lie in -8..8, a 17 by 17 square of chunks centred on
     * 0,0; (8, -3) is inside, (9, 0) is not.
     */
    private boolean isInProtectedZone(ChunkPos pos) {
        final int protectedRadius = 8;
        return Math.abs(pos.f_45578_) <= protectedRadius && Math.abs(pos.f_45579_) <= protectedRadius;
    }


    @Override
    public void m_6929_(WorldGenRegion worldGenRegion) {

    }

    @Override
    public int m_6331_() {
        return 64;
    }

    /**
     * The chunk is returned unchanged, so every block of the level comes from m_214194_.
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

    @Override
    public int m_214096_(int x, int z, Heightmap.Types types, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // Always 40, for every column and every heightmap type.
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
