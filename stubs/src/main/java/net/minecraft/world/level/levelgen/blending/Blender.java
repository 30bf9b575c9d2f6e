// Stand-in for Minecraft 1.20.1's Blender: blending with old terrain (none here).
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}
