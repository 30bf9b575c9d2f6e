// Stand-in for Minecraft 1.20.1's VoxelShape: a block shape, kept as the boxes it is made of.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

import java.util.List;

public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
