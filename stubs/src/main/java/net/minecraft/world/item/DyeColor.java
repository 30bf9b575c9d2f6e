// Stand-in for Minecraft 1.20.1's DyeColor: the dye colours the mod uses.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE, YELLOW, PURPLE, BLUE, GREEN, RED, BLACK
}
