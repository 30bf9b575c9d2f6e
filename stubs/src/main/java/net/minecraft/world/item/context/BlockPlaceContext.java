// Stand-in for Minecraft 1.20.1's BlockPlaceContext: where a block is being placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        this.relativePos = context.m_8083_().m_121945_(context.m_43719_());
        this.replaceClicked = context.m_43725_().m_8055_(context.m_8083_()).m_247087_();
    }

    /** getClickedPos */
    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : relativePos;
    }
}
