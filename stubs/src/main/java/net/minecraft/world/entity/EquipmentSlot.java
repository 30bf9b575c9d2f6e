// Stand-in for Minecraft 1.20.1's EquipmentSlot: hands and armor slots (armor ones in inventory order).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD
}
