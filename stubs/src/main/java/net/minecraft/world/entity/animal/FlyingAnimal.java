// Stand-in for Minecraft 1.20.1's FlyingAnimal: marks animals that fly.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
}
