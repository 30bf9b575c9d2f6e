/*
 * Builds one chunk's part of each big-room type, each generator writing only inside the minX to
 * maxX and minZ to maxZ bounds it is given, which are the room's overlap with that chunk. EMPTY
 * adds nothing, leaving only the ceiling its caller lays. PILLARS places a 2 by 2 column every 5
 * blocks, and PITFALL digs the room down to y -24 with a solid border and a grid of walkway
 * blocks. Each chunk is built on its own, so each generator works out its pattern from the room's
 * origin, and neighbouring chunks line up.
 */
package fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.generator;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.block.custom.WalkwayBlock;
import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.LevelZeroBigRoom;
import fr.mivadex.mbackrooms.world.levelzero.generation.settings.LevelZeroGenerationSettings;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelZeroBigRoomGenerators {

    /**
     * Each x,z pair is packed into one long, with x in the high 32 bits and z in the low 32. The
     * mask stops a negative z from spilling its sign into x: x = 1, z = -1 gives 0x1FFFFFFFF.
     */
    private static class PositionCache {
        private final Set<Long> walkwayPositions = new HashSet<>();

        public void add(int x, int z) {
            walkwayPositions.add(((long) x << 32) | (z & 0xFFFFFFFFL));
        }

        public boolean contains(int x, int z) {
            return walkwayPositions.contains(((long) x << 32) | (z & 0xFFFFFFFFL));
        }
    }

    public static void generateEmptyChunkPart(LevelZeroBigRoom room, WorldGenRegion region, ChunkPos chunkPos, int minX, int maxX, int minZ, int maxZ) {
    }

    public static void generatePillarsChunkPart(LevelZeroBigRoom room, WorldGenRegion region, ChunkPos chunkPos, int minX, int maxX, int minZ, int maxZ) {
        int roomMinX = room.origin.m_45604_();
        int roomMinZ = room.origin.m_45605_();
        int size = room.size * 16;

        // Parcourir la salle par blocs de 5x5
        for (int cx = 0; cx < size; cx += 5) {
            for (int cz = 0; cz < size; cz += 5) {
                // Position de base du pilier (coin supérieur gauche)
                int baseX = roomMinX + cx;
                int baseZ = roomMinZ + cz;

                // Vérifier si le pilier est dans le chunk actuel
                if (baseX + 1 < minX || baseX > maxX - 1 || baseZ + 1 < minZ || baseZ > maxZ - 1) {
                    continue;
                }

                // Générer le pilier 2x2
                for (int dx = 0; dx < 2; dx++) {
                    for (int dz = 0; dz < 2; dz++) {
                        int worldX = baseX + dx;
                        int worldZ = baseZ + dz;

                        // Vérifier les limites du chunk
                        if (worldX < minX || worldX >= maxX || worldZ < minZ || worldZ >= maxZ) {
                            continue;
                        }

                        // Placer les blocs du pilier (Y=2 à Y=4)
                        for (int y = 2; y <= LevelZeroGenerationSettings.WALL_HEIGHT; y++) {
                            BlockPos pos = new BlockPos(worldX, y, worldZ);
                            region.m_7731_(pos,
                                    ModBlocks.ZERO_WALL.get().m_49966_(),
                                    0);
                        }

                        // Placer le bloc spécial en Y=1
                        BlockPos bottomPos = new BlockPos(worldX, 1, worldZ);
                        region.m_7731_(bottomPos,
                                ModBlocks.ZERO_BOTTOM_WALL.get().m_49966_(),
                                0);
                    }
                }
            }
        }
    }

    public static void generatePitfallChunkPart(LevelZeroBigRoom room, WorldGenRegion region, ChunkPos chunkPos, int minX, int maxX, int minZ, int maxZ) {
        // Room width in blocks. The precompute below walks every column of the whole room for each
        // chunk: a 10-chunk room means 160 * 160 = 25600 columns per call.
        int size = room.size * 16;
        BlockPos origin = new BlockPos(room.origin.m_45604_(), 0, room.origin.m_45605_());

        PositionCache walkwayCache = new PositionCache();
        PositionCache borderCache = new PositionCache();

        // Pré-calcul des positions
        for (int worldX = origin.m_123341_(); worldX < origin.m_123341_() + size; worldX++) {
            for (int worldZ = origin.m_123343_(); worldZ < origin.m_123343_() + size; worldZ++) {
                if (worldX == origin.m_123341_() || worldX == origin.m_123341_() + size - 1 ||
                        worldZ == origin.m_123343_() || worldZ == origin.m_123343_() + size - 1) {
                    borderCache.add(worldX, worldZ);
                } else if ((worldX - origin.m_123341_()) % 4 == 0 || (worldZ - origin.m_123343_()) % 4 == 0) {
                    walkwayCache.add(worldX, worldZ);
                }
            }
        }

        // Phase 1 : Structure
        for (int worldX = minX; worldX < maxX; worldX++) {
            for (int worldZ = minZ; worldZ < maxZ; worldZ++) {
                // Chunk-local offsets for the chunk-access writes; walkway columns are written
                // through the region with world coordinates instead.
                int x = worldX - chunkPos.m_45604_();
                int z = worldZ - chunkPos.m_45605_();

                if (borderCache.contains(worldX, worldZ)) {
                    // Floor from y 0 down to y -24. The layers written after this branch then
                    // replace the blocks at y -21 to -23 here too.
                    for (int y = 0; y >= -24; y--) {
                        region.m_6325_(chunkPos.f_45578_, chunkPos.f_45579_).m_6978_(
                                new BlockPos(x, y, z), ModBlocks.ZERO_FLOOR.get().m_49966_(), false
                        );
                    }
                } else if (walkwayCache.contains(worldX, worldZ)) {
                    // A walkway next to the border gets false on that side, since border columns
                    // are only in borderCache.
                    boolean north = walkwayCache.contains(worldX, worldZ - 1);
                    boolean south = walkwayCache.contains(worldX, worldZ + 1);
                    boolean west = walkwayCache.contains(worldX - 1, worldZ);
                    boolean east = walkwayCache.contains(worldX + 1, worldZ);

                    BlockState walkwayState = ModBlocks.WALKWAY.get().m_49966_()
                            .m_61124_(WalkwayBlock.NORTH, north)
                            .m_61124_(WalkwayBlock.SOUTH, south)
                            .m_61124_(WalkwayBlock.WEST, west)
                            .m_61124_(WalkwayBlock.EAST, east);

                    for (int y = 0; y >= -20; y--) {
                        region.m_7731_(new BlockPos(worldX, y, worldZ), walkwayState, 0);
                    }
                } else {
                    // The pit's air replaces the floor laid earlier at y 0 and below.
                    for (int y = 0; y >= -20; y--) {
                        region.m_6325_(chunkPos.f_45578_, chunkPos.f_45579_).m_6978_(
                                new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), false
                        );
                    }
                }

                // Éléments supplémentaires (fade et sol)
                region.m_6325_(chunkPos.f_45578_, chunkPos.f_45579_).m_6978_(
                        new BlockPos(x, -21, z), ModBlocks.FADE0.get().m_49966_(), false
                );
                region.m_6325_(chunkPos.f_45578_, chunkPos.f_45579_).m_6978_(
                        new BlockPos(x, -22, z), ModBlocks.FADE4.get().m_49966_(), false
                );
                region.m_6325_(chunkPos.f_45578_, chunkPos.f_45579_).m_6978_(
                        new BlockPos(x, -23, z), ModBlocks.FADE7.get().m_49966_(), false
                );
                region.m_6325_(chunkPos.f_45578_, chunkPos.f_45579_).m_6978_(
                        new BlockPos(x, -24, z), ModBlocks.ZERO_FLOOR.get().m_49966_(), false
                );
            }
        }
    }
}
