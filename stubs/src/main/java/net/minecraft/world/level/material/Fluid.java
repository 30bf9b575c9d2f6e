// Stand-in for Minecraft 1.20.1's Fluid: a fluid type with its default state.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    private final FluidState defaultState = new FluidState(this);

    /** defaultFluidState */
    public final FluidState m_76145_() {
        return defaultState;
    }

    /** isSource */
    public boolean m_7444_(FluidState state) {
        return this != Fluids.f_76191_;
    }

    /** createLegacyBlock: the block form of a state of this fluid, air when the fluid has none */
    protected BlockState m_5804_(FluidState state) {
        return Blocks.f_50016_.m_49966_();
    }

    /** getTickDelay */
    public int m_6718_(LevelReader level) {
        return 5;
    }
}
