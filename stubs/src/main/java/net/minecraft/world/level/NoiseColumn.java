// Stand-in for Minecraft 1.20.1's NoiseColumn: a column of block states from a minimum y (never read here).
package net.minecraft.world.level;

import net.minecraft.world.level.block.state.BlockState;

public class NoiseColumn {
    public NoiseColumn(int minY, BlockState[] column) {
    }
}
