// Stand-in for Minecraft 1.20.1's DifficultyInstance: the local difficulty passed to a spawning mob.
package net.minecraft.world;

public class DifficultyInstance {
}
