/*
 * Builds a room layout on a 50 by 50 grid of 8-block cells and then draws it into chunks.
 * placeStructures must run first: it puts a 2x2 entrance at cell (25,25), grows big rooms outward
 * by giving each placed room a turn as parent, sets a 2x2 exit beside the room farthest from the
 * entrance, and marks openings wherever two rooms share an edge. drawForChunk later only reads the
 * grid and each room's openings, placing room and corridor templates clipped to the chunk. The
 * grid and the seeded RandomSource are shared by both phases, so template placement draws further
 * numbers from the same source that built the layout.
 */
package fr.mivadex.mbackrooms.world.levelpools.generation.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class LevelPoolsGenerator {
    /**
     * Blocks per cell side; a 2x2 room spans 16 blocks, matching the 16x16 template, and a 4x4
     * room spans 32.
     */
    public static final int CELL_SIZE = 8;

    /**
     * The grid covers 400 by 400 blocks from the world origin; cells outside 0 to 49 are never
     * filled.
     */
    private final static int GRID_WIDTH = 50;
    private final static int GRID_HEIGHT = 50;

    /**
     * A room of w by h cells is stored in every cell it covers, so one object appears w*h times;
     * null means empty.
     */
    private final PlacedStructure[][] grid = new PlacedStructure[GRID_WIDTH][GRID_HEIGHT];

    /**
     * Seeded once in the constructor; layout choices come first, then template placement keeps
     * drawing from it in chunk order.
     */
    private final RandomSource random;
    private final StructureTemplateManager structureManager;

    /**
     * One entry is drawn uniformly by index, so each of the three sizes is equally likely on every
     * attempt.
     */
    private static final List<ResourceLocation> BIG_ROOM_LOCATIONS = List.of(
            PoolsStructureManager.BIGROOM_16X16,
            PoolsStructureManager.BIGROOM_24X24,
            PoolsStructureManager.BIGROOM_32X32
    );

    // Correspondance entre les structures et leurs dimensions en cellules de grille
    // [gridWidth, gridHeight]
    private static final Map<ResourceLocation, int[]> BIG_ROOM_SIZES = new HashMap<>();

    static {
        BIG_ROOM_SIZES.put(PoolsStructureManager.BIGROOM_16X16, new int[]{2, 2}); // 16x16 -> 2x2 cellules
        BIG_ROOM_SIZES.put(PoolsStructureManager.BIGROOM_24X24, new int[]{3, 3}); // 24x24 -> 3x3 cellules
        BIG_ROOM_SIZES.put(PoolsStructureManager.BIGROOM_32X32, new int[]{4, 4}); // 32x32 -> 4x4 cellules
    }

    /**
     * Only stores the manager and seeds the random source; the grid stays empty until
     * placeStructures runs.
     */
    public LevelPoolsGenerator(StructureTemplateManager structureManager, long seed) {
        this.structureManager = structureManager;
        this.random = RandomSource.m_216335_(seed);
    }

    /**
     * A second call finds cell (25,25) already taken, so the entrance fails and only the error
     * message is printed.
     */
    public void placeStructures() {
        List<PlacedStructure> growthQueue = new ArrayList<>();

        // 1. ENTRANCE au centre
        PlacedStructure entrance = new PlacedStructure(
                25, 25, 2, 2,
                PlacedStructure.StructureType.ENTRANCE,
                PoolsStructureManager.ENTRANCE
        );

        if (placeStructure(entrance)) {
            growthQueue.add(entrance);

            // Counts the entrance, so at most 69 big rooms are added.
            int targetRoomCount = 70;
            int roomsPlaced = 1;
            int currentParentIndex = 0; // Index de la pièce parente utilisée pour le placement

            // 2. Croissance des salles autour des pièces déjà placées, à tour de rôle
            while (roomsPlaced < targetRoomCount && !growthQueue.isEmpty()) {
                // The queue also grows during the loop; a parent that fails all its attempts stays
                // in the queue and gets another turn in the next pass.
                PlacedStructure parentStructure = growthQueue.get(currentParentIndex);

                int placementAttempts = 0;
                // Each attempt draws a fresh size and direction, up to 20 per turn.
                while (placementAttempts < 20) {

                    ResourceLocation bigRoomLocation = BIG_ROOM_LOCATIONS.get(random.m_188503_(BIG_ROOM_LOCATIONS.size()));
                    int[] size = BIG_ROOM_SIZES.get(bigRoomLocation);

                    if (size == null) {
                        placementAttempts++;
                        continue;
                    }

                    // The new room is set flush against one side of the parent and aligned to the
                    // parent's top-left cell on the other axis. Example: parent at (25,25) size
                    // 2x2 and a new 3x3 room gives north (25,22), east (27,25), south (25,27),
                    // west (22,25).
                    int direction = random.m_188503_(4);

                    int newX = parentStructure.getGridX();
                    int newZ = parentStructure.getGridZ();

                    switch (direction) {
                        case 0: // NORTH
                            newZ -= size[1];
                            break;
                        case 1: // EAST
                            newX += parentStructure.getWidth();
                            break;
                        case 2: // SOUTH
                            newZ += parentStructure.getHeight();
                            break;
                        case 3: // WEST
                            newX -= size[0];
                            break;
                    }

                    ResourceLocation chosenStructureLocation = null;

                    // The template variant is chosen by width; a width other than 2, 3 or 4, or a
                    // null pick, is counted as a failed attempt.
                    if (size[0] == 2) {
                        chosenStructureLocation = PoolsStructureManager.getRandomBigroom16x16(random);
                    } else if (size[0] == 3) {
                        chosenStructureLocation = PoolsStructureManager.getRandomBigroom24x24(random);
                    } else if (size[0] == 4) {
                        chosenStructureLocation = PoolsStructureManager.getRandomBigroom32x32(random);
                    }

                    if (chosenStructureLocation == null) {
                        placementAttempts++;
                        continue;
                    }

                    PlacedStructure newStructure = new PlacedStructure(
                            newX,
                            newZ,
                            size[0],
                            size[1],
                            PlacedStructure.StructureType.BIGROOM,
                            chosenStructureLocation
                    );

                    // placeStructure rejects rooms out of bounds or overlapping others and then
                    // leaves the grid unchanged, so only a success is queued and counted.
                    if (placeStructure(newStructure)) {
                        growthQueue.add(newStructure);
                        roomsPlaced++;
                        break;
                    }

                    placementAttempts++;
                }

                // Advances even after a success, so each room gets one turn per pass; the modulus
                // uses the current, possibly grown, queue size. Example: size 3 and index 2 gives
                // 0, unless a room was just added, which makes the size 4 and the next index 3.
                currentParentIndex = (currentParentIndex + 1) % growthQueue.size();
            }

            // 3. EXIT - Placer à la structure la plus éloignée de l'entrance
            PlacedStructure farthestStructure = entrance;
            // Starting at 0 keeps the entrance if nothing is farther; distance is measured between
            // top-left cells, and the strict comparison means the earliest queued room wins a tie.
            double maxDist = 0;

            for (PlacedStructure s : growthQueue) {
                double dist = Math.sqrt(Math.pow(s.getGridX() - entrance.getGridX(), 2) +
                        Math.pow(s.getGridZ() - entrance.getGridZ(), 2));
                if (dist > maxDist) {
                    maxDist = dist;
                    farthestStructure = s;
                }
            }

            // Essayer de placer l'exit dans des directions aléatoires
            boolean exitPlaced = false;
            // Same flush placement as the rooms, with a fixed 2x2 size, hence the offset of 2 for
            // north and west; ten random tries before falling back.
            for (int i = 0; i < 10; i++) {
                int direction = random.m_188503_(4);
                int exitX = farthestStructure.getGridX();
                int exitZ = farthestStructure.getGridZ();

                switch (direction) {
                    case 0: exitZ -= 2; break;
                    case 1: exitX += farthestStructure.getWidth(); break;
                    case 2: exitZ += farthestStructure.getHeight(); break;
                    case 3: exitX -= 2; break;
                }

                PlacedStructure exit = new PlacedStructure(
                        exitX, exitZ, 2, 2,
                        PlacedStructure.StructureType.EXIT,
                        PoolsStructureManager.EXIT
                );

                if (placeStructure(exit)) {
                    exitPlaced = true;
                    break;
                }
            }

            // Si on n'arrive pas à placer l'exit, le placer n'importe où
            if (!exitPlaced) {
                // Chercher un emplacement libre sur toute la grille
                forcePlaceExit();
            }

            // Runs after the exit is placed, so the exit also gets openings toward any room it
            // touches; an exit placed where it touches no room gets none.
            connectAllAdjacentRooms();

        } else {
            // No rooms or exit are added in this case, and connectAllAdjacentRooms is not run.
            System.err.println("CRITICAL ERROR : Unable to place the entrance !!!");
        }
    }

    /**
     * Scans x from 0 and, within each x, z from 0, and takes the first free 2x2 block; the loops
     * stop at 48 so that x+1 and z+1 stay inside the grid, and the four-cell check already ensures
     * placeStructure succeeds there.
     */
    private void forcePlaceExit() {
        for (int x = 0; x <= GRID_WIDTH - 2; x++) {
            for (int z = 0; z <= GRID_HEIGHT - 2; z++) {
                // Vérifier si l'emplacement est libre
                if (grid[x][z] == null && grid[x+1][z] == null &&
                        grid[x][z+1] == null && grid[x+1][z+1] == null) {

                    PlacedStructure exit = new PlacedStructure(
                            x, z, 2, 2,
                            PlacedStructure.StructureType.EXIT,
                            PoolsStructureManager.EXIT
                    );

                    if (placeStructure(exit)) {
                        System.out.println("Exit placed (SECURMODE) (" + x + "," + z + ")");
                        return;
                    }
                }
            }
        }
        System.err.println("CRITICAL ERROR : Unable to find a good place for the exit!!!");
    }

    /**
     * Checks the bounds, then every covered cell, and writes only when both pass, so a failed call
     * never leaves part of a room in the grid. Example: a 4x4 room at x 47 fails because 47 + 4 =
     * 51 > 50.
     */
    private boolean placeStructure(PlacedStructure structure) {
        // Vérifier si la structure dépasse de la grille
        if (structure.getGridX() < 0 || structure.getGridX() + structure.getWidth() > GRID_WIDTH ||
                structure.getGridZ() < 0 || structure.getGridZ() + structure.getHeight() > GRID_HEIGHT) {
            return false;
        }

        // Vérifier les collisions
        for (int x = structure.getGridX(); x < structure.getGridX() + structure.getWidth(); x++) {
            for (int z = structure.getGridZ(); z < structure.getGridZ() + structure.getHeight(); z++) {
                if (grid[x][z] != null) {
                    return false;
                }
            }
        }

        // Placer la structure
        for (int x = structure.getGridX(); x < structure.getGridX() + structure.getWidth(); x++) {
            for (int z = structure.getGridZ(); z < structure.getGridZ() + structure.getHeight(); z++) {
                grid[x][z] = structure;
            }
        }

        return true;
    }

    /**
     * Collects each distinct room from the grid through a set, then for each side scans the strip
     * of cells just outside it; any different room there gives an opening to both. Openings are
     * kept per side, so several neighbours on one side, or the same pair seen from both rooms,
     * still give one opening per side.
     */
    private void connectAllAdjacentRooms() {
        // 1. Récupérer toutes les structures placées
        Set<PlacedStructure> allStructures = new HashSet<>();
        for (int x = 0; x < GRID_WIDTH; x++) {
            for (int z = 0; z < GRID_HEIGHT; z++) {
                if (grid[x][z] != null) allStructures.add(grid[x][z]);
            }
        }

        // 2. Vérifier les voisins de chaque structure
        for (PlacedStructure current : allStructures) {

            // Vérifier NORTH
            if (current.getGridZ() > 0) {
                for (int i = 0; i < current.getWidth(); i++) {
                    // Only cells along the room's own width are checked, so a room touching it
                    // only at a corner gives no opening.
                    PlacedStructure neighbor = grid[current.getGridX() + i][current.getGridZ() - 1];
                    if (neighbor != null && neighbor != current) {
                        current.addOpening(PlacedStructure.Direction.NORTH);
                        neighbor.addOpening(PlacedStructure.Direction.SOUTH);
                    }
                }
            }

            // Vérifier SOUTH
            if (current.getGridZ() + current.getHeight() < GRID_HEIGHT) {
                for (int i = 0; i < current.getWidth(); i++) {
                    PlacedStructure neighbor = grid[current.getGridX() + i][current.getGridZ() + current.getHeight()];
                    if (neighbor != null && neighbor != current) {
                        current.addOpening(PlacedStructure.Direction.SOUTH);
                        neighbor.addOpening(PlacedStructure.Direction.NORTH);
                    }
                }
            }

            // Vérifier WEST
            if (current.getGridX() > 0) {
                for (int i = 0; i < current.getHeight(); i++) {
                    PlacedStructure neighbor = grid[current.getGridX() - 1][current.getGridZ() + i];
                    if (neighbor != null && neighbor != current) {
                        current.addOpening(PlacedStructure.Direction.WEST);
                        neighbor.addOpening(PlacedStructure.Direction.EAST);
                    }
                }
            }

            // Vérifier EAST
            if (current.getGridX() + current.getWidth() < GRID_WIDTH) {
                for (int i = 0; i < current.getHeight(); i++) {
                    PlacedStructure neighbor = grid[current.getGridX() + current.getWidth()][current.getGridZ() + i];
                    if (neighbor != null && neighbor != current) {
                        current.addOpening(PlacedStructure.Direction.EAST);
                        neighbor.addOpening(PlacedStructure.Direction.WEST);
                    }
                }
            }
        }
    }

    /**
     * Maps each side to its corridor template; with four enum values the default branch is never
     * taken.
     */
    private ResourceLocation getOpeningLocation(PlacedStructure.Direction direction) {
        switch (direction) {
            case NORTH -> {
                return PoolsStructureManager.CORRIDOR_NORTH_OPEN;
            }
            case EAST -> {
                return PoolsStructureManager.CORRIDOR_EAST_OPEN;
            }
            case SOUTH -> {
                return PoolsStructureManager.CORRIDOR_SOUTH_OPEN;
            }
            case WEST -> {
                return PoolsStructureManager.CORRIDOR_WEST_OPEN;
            }
            default -> {
                return null;
            }
        }
    }

    /**
     * Dessine les structures pour un chunk donné.
     * Seule la partie de chaque structure (et de ses ouvertures) qui se trouve dans
     * le chunk est placée ; chaque structure n'est traitée qu'une fois par chunk.
     *
     * @param chunk       Le chunk à peindre.
     * @param level       Le niveau du monde.
     */
    public void drawForChunk(ChunkAccess chunk, WorldGenLevel level) {
        ChunkPos chunkPos = chunk.m_7697_();

        // La zone du chunk actuel en coordonnées de blocs
        BoundingBox chunkBox = new BoundingBox(
                chunkPos.m_45604_(), level.m_141937_(), chunkPos.m_45605_(),
                chunkPos.m_45608_(), level.m_151558_(), chunkPos.m_45609_()
        );

        // Cell range the chunk touches, and one cell more on each side, so that the rooms whose
        // corridors lie in this chunk are found too; the overlap tests below skip anything outside
        // the chunk.
        int gridStartX = chunkPos.m_45604_() / CELL_SIZE - 1;
        int gridStartZ = chunkPos.m_45605_() / CELL_SIZE - 1;
        // Example: a chunk spanning x 0 to 15 scans cells -1 to 3 on x, and the -1 is skipped
        // below; integer division truncates toward zero, so for negative chunks the range is
        // shifted but still covers the cells touched.
        int gridEndX = (chunkPos.m_45608_() + 1) / CELL_SIZE + 1;
        int gridEndZ = (chunkPos.m_45609_() + 1) / CELL_SIZE + 1;

        // Ensemble pour suivre les structures déjà traitées dans ce chunk.
        Set<PlacedStructure> processedInChunk = new HashSet<>();

        // On parcourt chaque cellule de la grille que le chunk touche.
        for (int x = gridStartX; x <= gridEndX; x++) {
            for (int z = gridStartZ; z <= gridEndZ; z++) {
                // S'assurer que les coordonnées de la grille sont valides.
                if (x < 0 || x >= GRID_WIDTH || z < 0 || z >= GRID_HEIGHT) {
                    continue;
                }

                PlacedStructure structure = grid[x][z];

                // add returns false for a room already met through another of its cells, so each
                // room and its corridors are handled at most once per chunk.
                if (structure != null && processedInChunk.add(structure)) {

                    // Anchored at the top-left cell times 8 and y 64; for example the entrance at
                    // cell (25,25) starts at block (200, 64, 200).
                    BlockPos structureOriginPos = new BlockPos(
                            structure.getGridX() * CELL_SIZE,
                            64, // Y de base
                            structure.getGridZ() * CELL_SIZE
                    );

                    // Spans the level's full height, so only x and z decide the overlap with the
                    // chunk.
                    BoundingBox structureBox = new BoundingBox(
                            structureOriginPos.m_123341_(), level.m_141937_(), structureOriginPos.m_123343_(),
                            structureOriginPos.m_123341_() + (structure.getWidth() * CELL_SIZE) - 1,
                            level.m_151558_(),
                            structureOriginPos.m_123343_() + (structure.getHeight() * CELL_SIZE) - 1
                    );

                    // On vérifie si la structure chevauche le chunk actuel.
                    if (structureBox.m_71049_(chunkBox)) {

                        ResourceLocation baseStructureLocation = getStructureLocation(structure);
                        if (baseStructureLocation != null) {
                            StructurePlaceSettings settings = new StructurePlaceSettings();
                            settings.m_74381_(chunkBox); // Place seulement ce qui est dans le chunk

                            // When the manager has no template under that location, nothing is
                            // drawn for the room.
                            structureManager.m_230407_(baseStructureLocation).ifPresent(template ->
                                    template.m_230328_(level, structureOriginPos, structureOriginPos, settings, random, 2)
                            );
                        }
                    }

                    // --- DESSIN DES OUVERTURES --- each corridor that meets this chunk, whether or not its room does
                    for (PlacedStructure.Direction opening : structure.getOpenings()) {
                        ResourceLocation openingLocation = getOpeningLocation(opening);
                        if (openingLocation != null) {
                            // Position du morceau de couloir sur le bord de la structure, du côté de l'ouverture
                            BlockPos corridorPos = calculateCorridorPos(structure, opening, structureOriginPos);

                            // One cell wide on each horizontal axis, and full height like the room
                            // box.
                            BoundingBox corridorBox = new BoundingBox(
                                    corridorPos.m_123341_(), level.m_141937_(), corridorPos.m_123343_(),
                                    corridorPos.m_123341_() + CELL_SIZE - 1,
                                    level.m_151558_(), // Hauteur max
                                    corridorPos.m_123343_() + CELL_SIZE - 1
                            );

                            // Le couloir ne touche pas ce chunk
                            if(!corridorBox.m_71049_(chunkBox)) {
                                continue;
                            }

                            StructurePlaceSettings corridorSettings = new StructurePlaceSettings();
                            corridorSettings.m_74381_(chunkBox); // Place seulement ce qui est dans le chunk

                            structureManager.m_230407_(openingLocation).ifPresent(template ->
                                    template.m_230328_(level, corridorPos, corridorPos, corridorSettings, random, 2)
                            );
                        }
                    }
                }
            }
        }
    }


    /**
     * Puts the one-cell corridor just outside the room on that side, aligned with the room's
     * top-left corner: north and west step back one cell, east and south step past the room's
     * width or height. Example: a 3x3 room at block (200,64,200) gets its east corridor at
     * (224,64,200).
     */
    private BlockPos calculateCorridorPos(PlacedStructure parent, PlacedStructure.Direction direction, BlockPos parentOrigin) {
        switch (direction) {
            case NORTH:
                return parentOrigin.m_7918_(0, 0, -CELL_SIZE);
            case EAST:
                return parentOrigin.m_7918_(parent.getWidth() * CELL_SIZE, 0, 0);
            case SOUTH:
                return parentOrigin.m_7918_(0, 0, parent.getHeight() * CELL_SIZE);
            case WEST:
                return parentOrigin.m_7918_(-CELL_SIZE, 0, 0);
            default:
                return parentOrigin;
        }
    }

    /**
     * Détermine si une cellule est la première (coin nord-ouest) de sa structure.
     */
    private boolean isFirstCellOfStructure(PlacedStructure structure, int x, int z) {
        // True only for the top-left cell, since gridX and gridZ are the lowest x and z the room
        // covers.
        return structure.getGridX() == x && structure.getGridZ() == z;
    }

    private ResourceLocation getStructureLocation(PlacedStructure structure) {
        return structure.getStructureLocation();
    }
}
