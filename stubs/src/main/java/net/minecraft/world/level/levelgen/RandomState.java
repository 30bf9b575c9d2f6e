// Stand-in for Minecraft 1.20.1's RandomState: the noise state of a generator (no noise here).
package net.minecraft.world.level.levelgen;

public class RandomState {
}
