/*
 * Records one room in grid cells: its top-left cell, its width along x and height along z, its
 * kind and template, and the set of sides that get corridors. Position and size are fixed at
 * construction; only the openings change, filled in by the layout pass before any drawing.
 */
package fr.mivadex.mbackrooms.world.levelpools.generation.generator;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class PlacedStructure {
    private final int gridX;
    private final int gridZ;
    private final int width;
    private final int height;
    private final StructureType type;
    private final ResourceLocation structureLocation;

    public enum Direction { NORTH, EAST, SOUTH, WEST }
    public enum StructureType { ENTRANCE, EXIT, BIGROOM, MAZE }

    /**
     * A set, so adding the same side twice has no effect; getOpenings hands out this live set
     * rather than a copy.
     */
    private final Set<Direction> openings = new HashSet<>();

    public PlacedStructure(int gridX, int gridZ, int width, int height, StructureType type, ResourceLocation location) {
        this.gridX = gridX;
        this.gridZ = gridZ;
        this.width = width;
        this.height = height;
        this.type = type;
        this.structureLocation = location;
    }

    public boolean hasOpening(Direction direction) {
        return openings.contains(direction);
    }

    public void addOpening(Direction direction) {
        this.openings.add(direction);
    }

    public Set<Direction> getOpenings() {
        return openings;
    }

    public ResourceLocation getStructureLocation() {
        return structureLocation;
    }

    public int getGridX() { return gridX; }
    public int getGridZ() { return gridZ; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public StructureType getType() { return type; }
}
