// Stand-in for Forge's ForgeFlowingFluid: a flowing fluid defined by its type, source, flowing form, block and bucket.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Supplier<? extends Fluid> still;
    private final Supplier<? extends LiquidBlock> block;

    protected ForgeFlowingFluid(Properties properties) {
        this.still = properties.still;
        this.block = properties.block;
    }

    /** createLegacyBlock: the fluid's block, air without one */
    @Override
    protected BlockState m_5804_(FluidState state) {
        // Gives the block's default state and leaves its level unset, while Forge sets the level
        // from the fluid state.
        return block == null ? super.m_5804_(state) : block.get().m_49966_();
    }

    /** getSource */
    @Override
    public FluidState m_76068_(boolean falling) {
        return still.get().m_76145_();
    }

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) {
            super(properties);
        }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) {
            super(properties);
        }

        /** isSource */
        @Override
        public boolean m_7444_(FluidState state) {
            return false;
        }
    }

    public static class Properties {
        private final Supplier<? extends Fluid> still;
        private Supplier<? extends LiquidBlock> block;

        /**
         * Only the still fluid is kept; the fluid type, flowing fluid and the slope, level
         * decrease and bucket settings are ignored in this stub, while Forge stores them.
         */
        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.still = still;
        }

        public Properties slopeFindDistance(int slopeFindDistance) {
            return this;
        }

        public Properties levelDecreasePerBlock(int levelDecreasePerBlock) {
            return this;
        }

        public Properties block(Supplier<? extends LiquidBlock> block) {
            this.block = block;
            return this;
        }

        public Properties bucket(Supplier<? extends Item> bucket) {
            return this;
        }
    }
}
