// Stand-in for Minecraft 1.20.1's Biome: a biome, known here only by its key.
package net.minecraft.world.level.biome;

public final class Biome {
}
