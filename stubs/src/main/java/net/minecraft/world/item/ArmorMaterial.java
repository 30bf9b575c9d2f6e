// Stand-in for Minecraft 1.20.1's ArmorMaterial: the material an armor piece is made of.
package net.minecraft.world.item;

public interface ArmorMaterial {
}
