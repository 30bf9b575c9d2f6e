package fr.mivadex.mbackrooms.world.levelpools.generation.maze;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.world.levelpools.generation.structures.StructurePlacer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

/**
 * Lays out one path through a grid with one cell per chunk when constructed, then places a
 * template for each chunk on request.
 */
public class PoolroomsMazeGenerator {
    private final WorldGenRegion level;
    private final long seed;
    private final int mazeWidthChunks;
    private final int mazeHeightChunks;
    private final int roomSizeBlocks;
    private final List<ResourceLocation> megaRoomTemplates;
    private final ResourceLocation defaultCorridorTemplate;

    private final RandomSource random;
    /**
     * Keyed by cell origin. The key formula must match the one in placeMazeStructuresForChunk, or
     * lookups return null.
     */
    private final Map<BlockPos, MazeCell> mazeLayout = Collections.synchronizedMap(new HashMap<>());

    // Set to track chunks on the main path
    private final Set<ChunkPos> mainPathChunks = Collections.synchronizedSet(new HashSet<>());

    private ChunkPos entryChunk; // Entry chunk for the dungeon
    private ChunkPos exitChunk;  // Exit chunk for the dungeon

    // Cache for StructurePlacer instances
    private final Map<ResourceLocation, StructurePlacer> cachedPlacers = new ConcurrentHashMap<>();

    public PoolroomsMazeGenerator(WorldGenRegion level, long seed, int mazeWidthChunks, int mazeHeightChunks, int roomSizeBlocks, List<ResourceLocation> megaRoomTemplates, ResourceLocation defaultCorridorTemplate) {
        this.level = level;
        this.seed = seed;
        this.mazeWidthChunks = mazeWidthChunks;
        this.mazeHeightChunks = mazeHeightChunks;
        this.roomSizeBlocks = roomSizeBlocks;
        this.megaRoomTemplates = megaRoomTemplates;
        this.defaultCorridorTemplate = defaultCorridorTemplate;
        // Layout randomness comes only from this source, so the same seed gives the same exit and
        // path. Placement keeps drawing from it afterwards.
        this.random = RandomSource.m_216335_(seed);
        // Runs in the constructor, so the layout is fixed before any chunk is placed.
        generateMaze();
    }

    public WorldGenRegion getLevel() {
        return this.level;
    }

    /**
     * Generates the maze layout using an A*-like approach to find a single path
     * from a fixed entry to a random exit.
     */
    private void generateMaze() {
        // Both sizes must be positive, because the entry cell (0,0) is always read.
        MazeCell[][] grid = new MazeCell[mazeWidthChunks][mazeHeightChunks];
        for (int x = 0; x < mazeWidthChunks; x++) {
            for (int z = 0; z < mazeHeightChunks; z++) {
                grid[x][z] = new MazeCell(x, z);
            }
        }

        // Entry position (fixed at 0,0)
        this.entryChunk = new ChunkPos(0, 0);

        // Generate a random exit position
        int maxDistance = 250;
        // 250 / 2 = 125, so the exit lies 125 to 250 cells away from the entry.
        int minDistance = Integer.divideUnsigned(maxDistance, 2);

        this.exitChunk = pickExitPosition(random, mazeWidthChunks, mazeHeightChunks, minDistance, maxDistance);

        // Generate the main path using A* algorithm
        List<MazeCell> mainPathCells = generateMainPath(grid, entryChunk, exitChunk);

        // Mark cells on the main path as visited
        for (MazeCell cell : mainPathCells) {
            // Only path cells are recorded here. Every other cell keeps all four walls.
            mainPathChunks.add(new ChunkPos(cell.x, cell.z));
            cell.setVisited(true);
        }

        // Store cells in mazeLayout
        // Note: Walls are already set by reconstructPath via removeWall.
        for (int x = 0; x < mazeWidthChunks; x++) {
            for (int z = 0; z < mazeHeightChunks; z++) {
                MazeCell cell = grid[x][z];
                // With roomSizeBlocks 16, cell (2,3) gets origin (32, 40, 48). Y is always 40.
                BlockPos cellOrigin = new BlockPos(x * roomSizeBlocks, 40, z * roomSizeBlocks);
                mazeLayout.put(cellOrigin, cell);
            }
        }

        BackroomsMod.LOGGER.info("Poolrooms maze layout generated with a single path using A*.");
        BackroomsMod.LOGGER.info("Entry Chunk: {},{}", entryChunk.f_45578_, entryChunk.f_45579_);
        BackroomsMod.LOGGER.info("Exit Chunk: {},{}", exitChunk.f_45578_, exitChunk.f_45579_);
    }

    private ChunkPos pickExitPosition(RandomSource random, int mazeWidth, int mazeHeight, int minDistance, int maxDistance) {

        // The entry point of the maze (fixed at 0,0)
        int centerX = 0;
        int centerZ = 0;

        ChunkPos exit;
        double distance;

        // Retries until a random cell falls within the distance ring. For example, (100,100) is
        // about 141.4 away and is accepted. The grid must contain such a cell, or the loop never
        // ends.
        do {
            // Generate random exit coordinates
            int exitX = random.m_188503_(mazeWidth);
            int exitZ = random.m_188503_(mazeHeight);

            exit = new ChunkPos(exitX, exitZ);

            // Straight-line distance from (0,0), unlike the Manhattan heuristic used by the
            // search.
            distance = Math.sqrt(Math.pow(exitX - centerX, 2) + Math.pow(exitZ - centerZ, 2));

        } while (!(distance >= minDistance) || !(distance <= maxDistance));

        return exit;
    }

    /**
     * Generates a single path between startPos and endPos using A* algorithm.
     * It prioritizes paths that seem to lead towards the exit while being randomized.
     *
     * @param grid The 2D array of MazeCells.
     * @param startPos The ChunkPos where the path must begin.
     * @param endPos The ChunkPos where the path must end.
     * @return A list of MazeCells that form the main path.
     */
    private List<MazeCell> generateMainPath(MazeCell[][] grid, ChunkPos startPos, ChunkPos endPos) {
        // Both positions must lie inside the grid, or the array access throws.
        MazeCell startNode = grid[startPos.f_45578_][startPos.f_45579_];
        MazeCell endNode = grid[endPos.f_45578_][endPos.f_45579_];

        // PriorityQueue (min-heap) for open set, prioritized by fCost
        PriorityQueue<MazeCell> openSet = new PriorityQueue<>((a, b) -> Double.compare(a.getFCost(), b.getFCost()));
        // Set for closed set nodes (already evaluated)
        Set<MazeCell> closedSet = new HashSet<>();

        // Initialize start node costs
        startNode.gCost = 0;
        startNode.hCost = startNode.calculateHeuristic(endNode);
        startNode.parent = null; // Start node has no parent
        openSet.add(startNode);

        while (!openSet.isEmpty()) {
            // Get the node with the lowest fCost from the openSet
            MazeCell current = openSet.poll();
            // Closed nodes are never reopened, even if a cheaper route to them turns up later.
            closedSet.add(current);

            // If we reached the end node, reconstruct the path
            if (current == endNode) {
                return reconstructPath(current);
            }

            // Process neighbors
            for (MazeCell neighbor : current.getNeighbors(grid, mazeWidthChunks, mazeHeightChunks)) {
                if (closedSet.contains(neighbor)) {
                    continue; // Neighbor already evaluated
                }

                // With the bias below, each step costs between 1.0 and 1.5.
                double tentativeGCost = current.gCost + 1.0; // Cost is 1.0 for each step

                // Add a small random bias to encourage non-deterministic paths
                tentativeGCost += random.m_188500_() * 0.5; // Adjust 0.5 for more/less randomness

                // If the new path to neighbor is shorter, or neighbor is not in openSet
                if (tentativeGCost < neighbor.gCost || !openSet.contains(neighbor)) {
                    // This parent link is what reconstructPath follows, and the last update wins.
                    neighbor.gCost = tentativeGCost;
                    neighbor.hCost = neighbor.calculateHeuristic(endNode);
                    neighbor.parent = current;

                    if (!openSet.contains(neighbor)) {
                        openSet.add(neighbor);
                    }
                }
            }
        }

        // This should ideally not happen if mazeWidthChunks/Height are large enough and startPos/endPos are within bounds
        BackroomsMod.LOGGER.error("Failed to find a path from entry to exit!");
        // An empty result leaves mainPathChunks empty, so every cell except entry and exit becomes
        // a closed room.
        return Collections.emptyList();
    }

    /**
     * Reconstructs the path by backtracking from the end node to the start node.
     * Also removes walls between consecutive cells in the path.
     *
     * @param endNode The MazeCell that was found to be the end of the path.
     * @return A list of MazeCells from start to end.
     */
    private List<MazeCell> reconstructPath(MazeCell endNode) {
        List<MazeCell> path = new ArrayList<>();
        MazeCell current = endNode;
        // Follows parent links back to the start node, whose parent is null.
        while(current != null) {
            path.add(current);
            // Consecutive path cells are always grid neighbours, so removeWall's orthogonal case
            // split holds.
            if (current.parent != null) {
                // Remove the walls between current and its parent
                removeWall(current, current.parent);
            }
            current = current.parent;
        }
        Collections.reverse(path); // Path is built backwards, reverse it
        return path;
    }

    /**
     * Removes walls between two adjacent MazeCells.
     * This method only handles orthogonal adjacency.
     *
     * @param c1 The first MazeCell.
     * @param c2 The second MazeCell.
     */
    private void removeWall(MazeCell c1, MazeCell c2) {
        // Expects c1 and c2 one step apart on one axis. Any pair with different x is treated as
        // east/west.
        if (c1.x == c2.x) { // Vertical neighbors (North/South)
            // A smaller z is north, matching getNeighbors.
            if (c1.z > c2.z) { // c2 is North of c1
                c1.walls[MazeCell.NORTH] = false;
                c2.walls[MazeCell.SOUTH] = false;
            } else { // c2 is South of c1
                c1.walls[MazeCell.SOUTH] = false;
                c2.walls[MazeCell.NORTH] = false;
            }
        } else { // Horizontal neighbors (East/West)
            if (c1.x > c2.x) { // c2 is West of c1
                c1.walls[MazeCell.WEST] = false;
                c2.walls[MazeCell.EAST] = false;
            } else { // c2 is East of c1
                c1.walls[MazeCell.EAST] = false;
                c2.walls[MazeCell.WEST] = false;
            }
        }
    }

    /**
     * Places structures based on the generated maze layout.
     * Ensures entry/exit rooms are placed, builds corridors based on maze paths,
     * and fills cells off the main path with closed rooms.
     * @param chunkPos The ChunkPos of the chunk currently being generated.
     */
    public void placeMazeStructuresForChunk(WorldGenRegion level, ChunkPos chunkPos) {
        int mazeX = chunkPos.f_45578_;
        int mazeZ = chunkPos.f_45579_;

        // Ensure the current chunk is within the maze bounds
        if (mazeX < 0 || mazeX >= mazeWidthChunks || mazeZ < 0 || mazeZ >= mazeHeightChunks) {
            return;
        }

        // Same origin formula as in generateMaze, which is what lets this lookup find the cell.
        BlockPos roomOrigin = new BlockPos(mazeX * roomSizeBlocks, 40, mazeZ * roomSizeBlocks);
        MazeCell cell = mazeLayout.get(roomOrigin);

        if (cell == null) {
            return;
        }

        ResourceLocation structureToPlace = null;
        Rotation rotation = Rotation.NONE;

        // 1. Handle Entry Room
        if (chunkPos.equals(entryChunk)) {
            structureToPlace = new ResourceLocation("mbackrooms", "level_pools/special/entry_room");
            rotation = Rotation.m_221990_(random);
            BackroomsMod.LOGGER.debug("Placing entry room at {},{}", mazeX, mazeZ);
        }
        // 2. Handle Exit Room
        else if (chunkPos.equals(exitChunk)) {
            structureToPlace = new ResourceLocation("mbackrooms", "level_pools/special/exit_room");
            rotation = Rotation.m_221990_(random);
            BackroomsMod.LOGGER.debug("Placing exit room at {},{}", mazeX, mazeZ);
        }
        // 3. If on Main Path: Choose structure based on connections
        else if (mainPathChunks.contains(chunkPos)) {
            // The count of closed sides picks the template. Inner cells of a single path have
            // exactly two openings.
            int wallsPresent = 0;
            for(boolean wall : cell.walls) {
                if(wall) wallsPresent++;
            }

            if (wallsPresent == 4) { // Fully closed (no connections)
                structureToPlace = new ResourceLocation("mbackrooms", "level_pools/closed_room");
                rotation = Rotation.m_221990_(random);
            } else if (wallsPresent == 3) { // One opening (Dead End)
                // Determine which direction is open
                if (!cell.walls[MazeCell.NORTH]) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/dead_end/dead_end_north");
                else if (!cell.walls[MazeCell.EAST]) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/dead_end/dead_end_east");
                else if (!cell.walls[MazeCell.SOUTH]) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/dead_end/dead_end_south");
                else if (!cell.walls[MazeCell.WEST]) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/dead_end/dead_end_west");
            } else if (wallsPresent == 2) { // Two openings (Straight or Corner)
                boolean isNorthOpen = !cell.walls[MazeCell.NORTH];
                boolean isEastOpen = !cell.walls[MazeCell.EAST];
                boolean isSouthOpen = !cell.walls[MazeCell.SOUTH];
                boolean isWestOpen = !cell.walls[MazeCell.WEST];

                // Opposite openings give a straight piece; any other pair of two openings gives a
                // corner.
                if ((isNorthOpen && isSouthOpen) || (isEastOpen && isWestOpen)) {
                    // Straight line
                    if (isNorthOpen && isSouthOpen) {
                        structureToPlace = new ResourceLocation("mbackrooms", "level_pools/straight/straight_north_south");
                    } else {
                        structureToPlace = new ResourceLocation("mbackrooms", "level_pools/straight/straight_east_west");
                    }
                } else {
                    // Corner
                    if (isNorthOpen && isEastOpen) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/turn/turn_north_east");
                    else if (isEastOpen && isSouthOpen) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/turn/turn_south_east");
                    else if (isSouthOpen && isWestOpen) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/turn/turn_south_west");
                    else if (isWestOpen && isNorthOpen) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/turn/turn_north_west");
                }
            } else if (wallsPresent == 1) { // Three openings (T-Junction)
                // Determine which direction is closed
                if (cell.walls[MazeCell.NORTH]) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/t_shaped/t_shaped_north");
                else if (cell.walls[MazeCell.EAST]) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/t_shaped/t_shaped_east");
                else if (cell.walls[MazeCell.SOUTH]) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/t_shaped/t_shaped_south");
                else if (cell.walls[MazeCell.WEST]) structureToPlace = new ResourceLocation("mbackrooms", "level_pools/t_shaped/t_shaped_west");
            } else { // wallsPresent == 0 (Four-way intersection)
                structureToPlace = new ResourceLocation("mbackrooms", "level_pools/special/special_cross");
            }
        }
        // 4. Otherwise (Not on Main Path): Place a closed room
        else {
            structureToPlace = new ResourceLocation("mbackrooms", "level_pools/closed_room");
            rotation = Rotation.m_221990_(random);
            BackroomsMod.LOGGER.debug("Placing closed {} at {},{} (not on path)",
                    structureToPlace.m_135827_(), mazeX, mazeZ);
        }

        // Fallback: If no specific structure is determined
        if (structureToPlace == null) {
            structureToPlace = defaultCorridorTemplate; // Use default as fallback
            rotation = Rotation.m_221990_(random);
            BackroomsMod.LOGGER.warn("No specific structure found for cell at {},{}. Using defaultCorridorTemplate.", mazeX, mazeZ);
        }

        // Use cached StructurePlacer instance
        StructurePlacer placer = cachedPlacers.computeIfAbsent(structureToPlace, StructurePlacer::new);

        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74379_(rotation)
                .m_74392_(false)
                .m_230324_(random);

        // Places into the level passed to this method, not the one given to the constructor.
        placer.place(level, roomOrigin, settings, random);
    }
}
