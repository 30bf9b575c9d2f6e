package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The fade0 to fade6 steps: see-through and without collision, so entities walk through them.
 * It is KillingTranslucentNoClipBlock without the killing.
 */
public class TranslucentNoClipBlock extends Block {
    public TranslucentNoClipBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60910_());
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState neighborState, Direction direction) {
        // Faces shared with the same block are hidden, as in KillingTranslucentNoClipBlock.
        if (neighborState.m_60713_(this))
            return true;
        else
            return super.m_6104_(state, neighborState, direction);
    }
}
