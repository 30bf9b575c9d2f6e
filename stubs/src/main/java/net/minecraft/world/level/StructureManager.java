// Stand-in for Minecraft 1.20.1's StructureManager: the structure starts of a level (none are placed here).
package net.minecraft.world.level;

public class StructureManager {
}
