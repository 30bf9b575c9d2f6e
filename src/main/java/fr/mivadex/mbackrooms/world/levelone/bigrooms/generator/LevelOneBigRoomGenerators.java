/*
 * Fills the part of a big room that lies in one chunk. The parking layout places grid cells every
 * 5 + spacing blocks, measured from the room origin so the grid lines up across chunks; a cell
 * whose neighbouring cells all stay inside the room gets a pillar, any other cell goes through
 * clearArea. Pillars pick number blocks from a Random seeded by the room origin, so every chunk of
 * a room starts from the same sequence.
 */
package fr.mivadex.mbackrooms.world.levelone.bigrooms.generator;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.block.custom.OneLampBlock;
import fr.mivadex.mbackrooms.block.custom.Painting;
import fr.mivadex.mbackrooms.world.levelone.bigrooms.LevelOneBigRoom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;

public class LevelOneBigRoomGenerators {
    /**
     * Places nothing, so an empty room gets only the layer its caller writes afterwards.
     */
    public static void generateEmptyChunkPart(LevelOneBigRoom room, WorldGenRegion region, ChunkPos chunkPos, int minX, int maxX, int minZ, int maxZ) {

    }

    public static void generateParkingChunkPart(LevelOneBigRoom room, WorldGenRegion region, ChunkPos chunkPos,
                                                int minX, int maxX, int minZ, int maxZ, int spacing) {
        BlockPos origin = new BlockPos(room.origin.m_45604_(), 0, room.origin.m_45605_());
        Random rand = new Random(origin.m_121878_());

        for (int x = minX - room.origin.m_45604_(); x < maxX - room.origin.m_45604_(); x++) {
            for (int z = minZ - room.origin.m_45605_(); z < maxZ - room.origin.m_45605_(); z++) {
                // x and z are offsets from the room origin and never negative, since the overlap
                // starts at or after it; with spacing 4, cells sit at 0, 9, 18 and so on.
                if (x % (5 + spacing) == 0 && z % (5 + spacing) == 0) {
                    BlockPos cellOrigin = origin.m_7918_(x, 0, z);

                    if (canPlacePillarAt(room, cellOrigin, spacing)) {
                        generatePillar(region, cellOrigin, rand);
                    } else {
                        clearArea(region, cellOrigin);
                    }
                }
            }
        }
    }

    /**
     * Checks the eight cell positions at distance 1 + spacing around pos, and pos itself, against
     * the room's inclusive bounds. In a one-chunk room at X 0 with spacing 4, the cell at 0 fails
     * since -5 is outside 0..15, while the cell at 9 checks 4 and 14 and passes.
     */
    private static boolean canPlacePillarAt(
            LevelOneBigRoom room,
            BlockPos pos,
            int spacing
    ) {
        int minX = room.origin.m_45604_();
        int maxX = minX + room.size * 16 - 1;
        int minZ = room.origin.m_45605_();
        int maxZ = minZ + room.size * 16 - 1;

        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                int x = pos.m_123341_() + dx + dx * spacing;
                int z = pos.m_123343_() + dz + dz * spacing;

                if (x < minX || x > maxX || z < minZ || z > maxZ) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Writes one fixed block state over the 3x3 column at heights 1 to 5 around the cell.
     */
    private static void clearArea(
            WorldGenRegion region,
            BlockPos center
    ) {
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                for (int y = 1; y <= 5; y++) {
                    region.m_7731_(
                            center.m_7918_(x, y, z),
                            Blocks.f_50016_.m_49966_(),
                            3
                    );
                }
            }
        }
    }

    /**
     * Builds the pillar in order: marked blocks at heights 1 and 2, their neighbour updates, floor
     * below and wall from 3 to 5, then lamps on the north and south sides and number blocks on the
     * west and east, each above a floor block two out.
     */
    private static void generatePillar(
            WorldGenRegion region,
            BlockPos origin,
            Random rand
    ) {
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                for (int y = 1; y <= 2; y++) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    region.m_7731_(pos, ModBlocks.ONE_MARKED.get().m_49966_(), 3);
                }
            }
        }

        // Runs only once all eighteen marked blocks exist, so each update sees the finished
        // pillar.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                for (int y = 1; y <= 2; y++) {
                    updateConnectionsAround(region, origin.m_7918_(x, y, z));
                }
            }
        }

        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos floorPos = origin.m_7918_(x, 0, z);
                region.m_7731_(floorPos, ModBlocks.ONE_FLOOR.get().m_49966_(), 0);

                for (int y = 3; y <= 5; y++) {
                    region.m_7731_(origin.m_7918_(x, y, z), ModBlocks.ONE_WALL.get().m_49966_(), 0);
                }
            }
        }

        region.m_7731_(origin.m_7918_(0, 3, -2), ModBlocks.ONE_LAMP.get().m_49966_()
                .m_61124_(OneLampBlock.FACING, Direction.NORTH).m_61124_(OneLampBlock.FACE, AttachFace.WALL), 3);
        region.m_7731_(origin.m_7918_(0, 0, -2), ModBlocks.ONE_FLOOR.get().m_49966_(), 0);
        region.m_7731_(origin.m_7918_(0, 3, 2), ModBlocks.ONE_LAMP.get().m_49966_()
                .m_61124_(OneLampBlock.FACING, Direction.SOUTH).m_61124_(OneLampBlock.FACE, AttachFace.WALL), 3);
        region.m_7731_(origin.m_7918_(0, 0, 2), ModBlocks.ONE_FLOOR.get().m_49966_(), 0);

        // Each pillar draws two numbers, west first, so values follow the order pillars are built
        // within this call.
        region.m_7731_(origin.m_7918_(-2, 4, 0), getRandomNumberBlock(rand).m_61124_(Painting.FACING, Direction.WEST), 3);
        region.m_7731_(origin.m_7918_(-2, 0, 0), ModBlocks.ONE_FLOOR.get().m_49966_(), 0);
        region.m_7731_(origin.m_7918_(2, 4, 0), getRandomNumberBlock(rand).m_61124_(Painting.FACING, Direction.EAST), 3);
        region.m_7731_(origin.m_7918_(2, 0, 0), ModBlocks.ONE_FLOOR.get().m_49966_(), 0);
    }

    private static BlockState getRandomNumberBlock(Random rand) {
        BlockState state;

        // nextInt(9) yields 0 to 8, one case each, so the default branch is never taken.
        switch (rand.nextInt(9)) {
            case 0 -> state = ModBlocks.ONE.get().m_49966_();
            case 1 -> state = ModBlocks.TWO.get().m_49966_();
            case 2 -> state = ModBlocks.THREE.get().m_49966_();
            case 3 -> state = ModBlocks.FOUR.get().m_49966_();
            case 4 -> state = ModBlocks.FIVE.get().m_49966_();
            case 5 -> state = ModBlocks.SIX.get().m_49966_();
            case 6 -> state = ModBlocks.SEVEN.get().m_49966_();
            case 7 -> state = ModBlocks.EIGHT.get().m_49966_();
            case 8 -> state = ModBlocks.NINE.get().m_49966_();
            default -> state = ModBlocks.ONE.get().m_49966_();
        }

        return state;
    }

    private static void updateConnectionsAround(
            WorldGenRegion region,
            BlockPos pos
    ) {
        // For each of the six directions, recomputes the neighbour's state from the block now at
        // pos and writes it back.
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(dir);
            BlockState neighborState = region.m_8055_(neighborPos);

            region.m_7731_(
                    neighborPos,
                    neighborState.m_60728_(
                            dir.m_122424_(),
                            region.m_8055_(pos),
                            region,
                            neighborPos,
                            pos
                    ),
                    3
            );
        }
    }
}
