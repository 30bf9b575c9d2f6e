// Stand-in for Minecraft 1.20.1's WorldGenLevel: the level view chunk generators write through.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
