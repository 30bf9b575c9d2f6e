// Stand-in for Minecraft 1.20.1's MobCategory: the spawn category of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER,
    AMBIENT
}
