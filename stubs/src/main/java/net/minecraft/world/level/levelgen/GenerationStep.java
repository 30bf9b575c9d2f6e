// Stand-in for Minecraft 1.20.1's GenerationStep: the kinds of carving a generator is asked for.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Carving {
        AIR, LIQUID
    }
}
