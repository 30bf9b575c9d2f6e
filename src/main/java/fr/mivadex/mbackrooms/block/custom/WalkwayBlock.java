/*
 * Makes a walkway block that joins with copies of itself on the four horizontal sides, storing one
 * boolean per side in its state. Placement sets the flags from the four neighbours, a
 * neighbour-driven shape update recomputes them from the world, and placing or removing a walkway
 * makes each horizontal walkway neighbour recompute its own flags. The shape query then maps the
 * flag pattern to a straight strip, a cross or a centre post, each 6 pixels wide and full height.
 */
package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WalkwayBlock extends Block {
    public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
    public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
    public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
    public static final BooleanProperty WEST = BlockStateProperties.f_61371_;

    public WalkwayBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Starts with every side unconnected, which the shape query turns into SHAPE_DOT.
        this.m_49959_(
                this.m_49966_()
                        .m_61124_(NORTH, false)
                        .m_61124_(SOUTH, false)
                        .m_61124_(EAST, false)
                        .m_61124_(WEST, false));
    }

    // Pixel shapes (0-16 per axis).
    private static final VoxelShape SHAPE_NS =
            Block.m_49796_(5.0, 0.0, 0.0, 11.0, 16.0, 16.0);
    private static final VoxelShape SHAPE_EW =
            Block.m_49796_(0.0, 0.0, 5.0, 16.0, 16.0, 11.0);
    /**
     * The union of both strips, a plus shape covering the middle 6 pixels of each axis.
     */
    public static final VoxelShape SHAPE_X = Shapes.m_83110_(SHAPE_NS, SHAPE_EW);
    public static final VoxelShape SHAPE_DOT = Block.m_49796_(5, 0, 5, 11, 16, 11);

    /**
     * Sides on one axis only give that axis's strip, so a dead end with just NORTH set still gets
     * the full-length NS strip. Any mix of axes, e.g. NORTH and EAST at a corner, falls through to
     * SHAPE_X rather than an L shape.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        boolean n = pState.m_61143_(NORTH);
        boolean s = pState.m_61143_(SOUTH);
        boolean e = pState.m_61143_(EAST);
        boolean w = pState.m_61143_(WEST);

        if ((n || s) && !e && !w) return SHAPE_NS;
        if ((e || w) && !n && !s) return SHAPE_EW;

        if (!n && !s && !e && !w) return SHAPE_DOT; // no connections

        return SHAPE_X;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(NORTH, SOUTH, EAST, WEST);
    }

    /**
     * Reads only this block's neighbours; the neighbours' own flags are refreshed afterwards by
     * the place hook.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = this.m_49966_();
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        return state
                .m_61124_(NORTH, isConnectable(level, pos.m_122012_()))
                .m_61124_(SOUTH, isConnectable(level, pos.m_122019_()))
                .m_61124_(EAST, isConnectable(level, pos.m_122029_()))
                .m_61124_(WEST, isConnectable(level, pos.m_122024_()));
    }

    /**
     * Ignores which side changed and rechecks all four, so any neighbour change refreshes every
     * flag at once.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return updateShape(level, pos, state);
    }

    private BlockState updateShape(LevelAccessor level, BlockPos pos, BlockState state) {
        return state
                .m_61124_(NORTH, isConnectable(level, pos.m_122012_()))
                .m_61124_(SOUTH, isConnectable(level, pos.m_122019_()))
                .m_61124_(EAST, isConnectable(level, pos.m_122029_()))
                .m_61124_(WEST, isConnectable(level, pos.m_122024_()));
    }

    /**
     * Compares with this exact block object, so a block from another registered instance of this
     * class never connects to it, nor does any other block.
     */
    private boolean isConnectable(LevelAccessor level, BlockPos pos) {
        return level.m_8055_(pos).m_60734_() == this;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        updateNeighbors(level, pos);
    }

    /**
     * When the walkway is replaced by another block, the new state is already at pos here, so
     * neighbours that recheck it find no walkway and clear their flag toward it.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        updateNeighbors(level, pos);
    }

    /**
     * Each horizontal walkway neighbour recomputes with its own updateShape, and the write uses
     * flag 3, which notifies neighbours and sends the change to clients.
     */
    private void updateNeighbors(LevelAccessor level, BlockPos pos) {
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos neighborPos = pos.m_121945_(dir);
            BlockState neighborState = level.m_8055_(neighborPos);
            if (neighborState.m_60734_() instanceof WalkwayBlock walkway) {
                level.m_7731_(neighborPos, walkway.updateShape(level, neighborPos, neighborState), 3);
            }
        }
    }
}
