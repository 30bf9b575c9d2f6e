package fr.mivadex.mbackrooms.world.levelpools.generation.maze;

import java.util.ArrayList;
import java.util.List;

/**
 * One maze cell, stored in grid[x][z]. It also carries the fields the A* search writes to.
 */
class MazeCell {
    int x, z; // Position in the chunk grid of the Backrooms
    boolean visited = false;
    // Walls: [North, East, South, West]
    // True means a wall exists, false means a path exists (wall removed)
    boolean[] walls = {true, true, true, true};
    MazeCell parent; // For A* pathfinding: previous cell in the optimal path
    double gCost;    // For A*: cost from the start node
    double hCost;    // For A*: heuristic cost to the end node
    public double getFCost() { return gCost + hCost; } // For A*: total estimated cost

    /**
     * Indices into walls, in clockwise order, so adding 2 mod 4 gives the opposite side.
     */
    public static final int NORTH = 0;
    public static final int EAST = 1;
    public static final int SOUTH = 2;
    public static final int WEST = 3;

    MazeCell(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getX() { return x; }
    public int getZ() { return z; }
    public boolean isVisited() { return visited; }
    public void setVisited(boolean visited) { this.visited = visited; }
    public boolean[] getWalls() { return walls; }

    /**
     * Gets the neighbors of this cell that are within the maze bounds.
     * @param grid The 2D array of MazeCells.
     * @param mazeWidthChunks The width of the maze in chunks.
     * @param mazeHeightChunks The height of the maze in chunks.
     * @return A list of neighboring MazeCells.
     */
    public List<MazeCell> getNeighbors(MazeCell[][] grid, int mazeWidthChunks, int mazeHeightChunks) {
        // Only in-bounds neighbours are added, in N, E, S, W order. North is the smaller z. Cell
        // (0,0) yields only east and south.
        List<MazeCell> neighbors = new ArrayList<>();
        if (z > 0) neighbors.add(grid[x][z - 1]); // North
        if (x < mazeWidthChunks - 1) neighbors.add(grid[x + 1][z]); // East
        if (z < mazeHeightChunks - 1) neighbors.add(grid[x][z + 1]); // South
        if (x > 0) neighbors.add(grid[x - 1][z]); // West
        return neighbors;
    }

    /**
     * Gets the opposite direction of a given direction.
     * @param direction The wall direction (NORTH, EAST, SOUTH, WEST).
     * @return The opposite direction.
     */
    public static int getOppositeDirection(int direction) {
        // For example, EAST (1) gives (1 + 2) % 4 = 3, which is WEST. Inputs must be 0..3, because
        // a negative input gives a negative result.
        return (direction + 2) % 4;
    }

    /**
     * Heuristic function for A* pathfinding. Calculates the Manhattan distance to the target.
     * @param target The target MazeCell.
     * @return The estimated cost to the target.
     */
    public double calculateHeuristic(MazeCell target) {
        // Cell (3,4) against (0,0) gives 7. Every step costs at least 1, so this never exceeds the
        // real path cost.
        return Math.abs(this.x - target.x) + Math.abs(this.z - target.z);
    }
}
