// Stand-in for Minecraft 1.20.1's BlockPathTypes: how a block counts for pathfinding.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED
}
