// Stand-in for Minecraft 1.20.1's Pose: an entity's body pose.
package net.minecraft.world.entity;

public enum Pose {
    STANDING,
    SPIN_ATTACK
}
