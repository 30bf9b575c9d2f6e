// Stand-in for Minecraft 1.20.1's Abilities: what a player may do (creative building).
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild */
    public boolean f_35937_;
}
