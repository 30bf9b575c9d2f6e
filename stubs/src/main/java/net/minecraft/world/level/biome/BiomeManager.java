// Stand-in for Minecraft 1.20.1's BiomeManager: biome lookups during generation (not used by any generator here).
package net.minecraft.world.level.biome;

public class BiomeManager {
}
