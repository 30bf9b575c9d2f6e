// Stand-in for Minecraft 1.20.1's FluidState: the fluid in a block cell.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    /** getType */
    public Fluid m_76152_() {
        return type;
    }

    /** is */
    public boolean m_192917_(Fluid fluid) {
        return type == fluid;
    }

    /** createLegacyBlock */
    public BlockState m_76188_() {
        return type.m_5804_(this);
    }

    /** isSource */
    public boolean m_76170_() {
        return type.m_7444_(this);
    }
}
