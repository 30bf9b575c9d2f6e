// Stand-in for Minecraft 1.20.1's PushReaction: how pistons treat a block.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, BLOCK
}
