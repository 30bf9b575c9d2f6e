/*
 * Draws the wall grid of a chunk that holds no room. The chunk is split into square cells of
 * CELL_SIZE, and each cell may get a wall along its north edge (z fixed, x varying) and along its
 * west edge (x fixed, z varying). Each wall column gets yellow blocks at y 1 and 2, wall blocks
 * from y 3 up to WALL_HEIGHT, and may get a lamp beside it or a ventilation block at the cell
 * centre. Every roll draws from the region's random. Each lamp is checked against the lamps
 * already placed in this chunk, so a lamp placed earlier can block a later one.
 */
package fr.mivadex.mbackrooms.world.levelone.generation.generator.utils;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.world.levelone.generation.settings.LevelOneGenerationSettings;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkAccess;

public class WallAndLampGenerator {

    public static void generate(ChunkAccess chunk, WorldGenRegion region) {
        final float wallOpenChance = LevelOneGenerationSettings.WALL_OPEN_CHANCE;
        final float lampChance = LevelOneGenerationSettings.LAMP_CHANCE;
        final int cellSize = LevelOneGenerationSettings.CELL_SIZE;
        final int wallHeight = LevelOneGenerationSettings.WALL_HEIGHT;

        for (int x = 0; x < 16; x += cellSize) {
            for (int z = 0; z < 16; z += cellSize) {
                // Two separate rolls per cell: wallOpenChance is the chance that each side is left
                // open.
                boolean skipNorth = region.m_213780_().m_188501_() < wallOpenChance;
                boolean skipWest = region.m_213780_().m_188501_() < wallOpenChance;

                // Mur côté Nord
                if (!skipNorth) {
                    for (int dx = 0; dx < cellSize; dx++) {
                        // A cell that runs past the chunk edge is cut short; with cellSize 5, for
                        // example, cells start at 0, 5, 10 and 15, and the cell at x 15 draws only
                        // dx 0.
                        if (x + dx >= 16 || z >= 16) continue;

                        // Mur principal
                        for (int y = 3; y <= wallHeight; y++) {
                            // Wall blocks run from y 3 up to wallHeight inclusive.
                            chunk.m_6978_(new BlockPos(x + dx, y, z), ModBlocks.ONE_WALL.get().m_49966_(), false);
                        }

                        // Centre de la cellule (ventilation)
                        if (dx == cellSize / 2) {
                            BlockPos center = new BlockPos(x + dx, 5, z + cellSize / 2);
                            tryPlaceVentilation(chunk, center, Direction.EAST, region);
                        }

                        // Plinthes et bordures
                        chunk.m_6978_(new BlockPos(x + dx, 1, z), ModBlocks.ONE_YELLOW_WALL.get().m_49966_(), false);
                        chunk.m_6978_(new BlockPos(x + dx, 2, z), ModBlocks.ONE_YELLOW_WALL.get().m_49966_(), false);

                        // Lampe avec vérification de distance
                        if (region.m_213780_().m_188501_() < lampChance) {
                            // The lamp is tried after this column's wall block at y 3 is set,
                            // because tryPlaceLamp refuses any position that does not hold
                            // ONE_WALL.
                            tryPlaceLamp(chunk, new BlockPos(x + dx, 3, z), Direction.NORTH);
                        }
                    }
                }

                // Mur côté Ouest
                if (!skipWest) {
                    for (int dz = 0; dz < cellSize; dz++) {
                        if (z + dz >= 16 || x >= 16) continue;

                        // Mur principal
                        for (int y = 3; y <= wallHeight; y++) {
                            chunk.m_6978_(new BlockPos(x, y, z + dz), ModBlocks.ONE_WALL.get().m_49966_(), false);
                        }

                        // Centre de la cellule (ventilation)
                        if (dz == cellSize / 2) {
                            BlockPos center = new BlockPos(x + cellSize / 2, 5, z + dz);
                            tryPlaceVentilation(chunk, center, Direction.SOUTH, region);
                        }

                        // Plinthes et bordures
                        chunk.m_6978_(new BlockPos(x, 1, z + dz), ModBlocks.ONE_YELLOW_WALL.get().m_49966_(), false);
                        chunk.m_6978_(new BlockPos(x, 2, z + dz), ModBlocks.ONE_YELLOW_WALL.get().m_49966_(), false);

                        // Lampe avec vérification de distance
                        if (region.m_213780_().m_188501_() < lampChance) {
                            // With WEST, the lamp lands one block east of the wall, inside the
                            // cell.
                            tryPlaceLamp(chunk, new BlockPos(x, 3, z + dz), Direction.WEST);
                        }
                    }
                }
            }
        }
    }

    /**
     * The lamp goes on the neighbour opposite wallDirection; for a NORTH wall at z 4 it is z 5. It
     * is refused when wallPos is not ONE_WALL, when the lamp spot is not air, or when an ONE_LAMP
     * lies within 5 blocks on x and z at the same y.
     */
    private static void tryPlaceLamp(ChunkAccess chunk, BlockPos wallPos, Direction wallDirection) {
        final int minLampDistance = 5;
        BlockPos lampPos = wallPos.m_121945_(wallDirection.m_122424_());

        // Vérifier si le mur est bien un bloc de mur
        if (!chunk.m_8055_(wallPos).m_60713_(ModBlocks.ONE_WALL.get())) {
            return; // Ne pas placer si ce n'est pas un mur
        }

        // Vérifier si l'espace pour la lampe est libre
        if (!chunk.m_8055_(lampPos).m_60795_()) {
            return;
        }

        // Vérifier la distance avec les autres lampes
        for(int dx = -minLampDistance; dx <= minLampDistance; dx++) {
            for(int dz = -minLampDistance; dz <= minLampDistance; dz++) {
                BlockPos nearby = lampPos.m_7918_(dx, 0, dz);
                // Only this chunk's columns: the chunk wraps a position past its edge into itself.
                if (nearby.m_123341_() < 0 || nearby.m_123341_() > 15 || nearby.m_123343_() < 0 || nearby.m_123343_() > 15) continue;
                if(chunk.m_8055_(nearby).m_60713_(ModBlocks.ONE_LAMP.get())) {
                    return; // Trop proche d'une autre lampe
                }
            }
        }

        // Placement sécurisé
        if(chunk.m_8055_(lampPos).m_60795_()) {
            // The lamp is set on a wall face and given the facing from getInvertedWallDirection,
            // so it points away from the wall it hangs on.
            chunk.m_6978_(lampPos,
                    ModBlocks.ONE_LAMP.get().m_49966_()
                            .m_61124_(BlockStateProperties.f_61374_, getInvertedWallDirection(wallDirection))
                            .m_61124_(BlockStateProperties.f_61376_, AttachFace.WALL),
                    false);
        }
    }

    /**
     * The roll comes before the air check, so every call draws from the region's random even when
     * the spot is already taken.
     */
    private static void tryPlaceVentilation(ChunkAccess chunk, BlockPos pos, Direction facing, WorldGenRegion region) {
        // Chance de 20% de générer la ventilation
        if (region.m_213780_().m_188501_() > 0.2f) {
            return;
        }

        // Vérifier que la position est libre avant de placer
        if (!chunk.m_8055_(pos).m_60795_()) {
            return;
        }

        // Placer le bloc de ventilation avec l'orientation spécifiée
        chunk.m_6978_(pos,
                ModBlocks.VENTILATION.get().m_49966_()
                        .m_61124_(BlockStateProperties.f_61374_, facing),
                false
        );
    }

    /**
     * Gives the opposite of each horizontal direction; any other input, UP or DOWN included, gives
     * NORTH.
     */
    private static Direction getInvertedWallDirection(Direction wallDirection) {
        if (wallDirection == Direction.EAST) return Direction.WEST;
        if (wallDirection == Direction.WEST) return Direction.EAST;
        if (wallDirection == Direction.NORTH) return Direction.SOUTH;
        return Direction.NORTH;
    }
}
