// Stand-in for Minecraft 1.20.1's Structure: a world-gen structure type (none is placed here).
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
