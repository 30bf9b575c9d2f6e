// Stand-in for Minecraft 1.20.1's RenderShape: how a block is drawn.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
