/*
 * A block with four boolean side flags, each true when the matching adjacent cell holds this same
 * block. The flags are computed from the placement context in m_5573_ and recomputed in full when
 * a neighbor change reaches m_7417_. After this block's own m_6807_ and m_6810_ hooks run,
 * updateNeighbors pushes fresh flags into each adjacent DoublePipeBlock. The outline is one fixed
 * box, whatever the flags say.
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
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoublePipeBlock extends Block {
    /**
     * These four flags are the only state this block registers in m_7926_, and updateShape
     * recomputes all of them together.
     */
    public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
    public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
    public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
    public static final BooleanProperty WEST = BlockStateProperties.f_61371_;

    public DoublePipeBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Every flag starts false, so a state that has not yet looked at its neighbors reads as
        // unconnected.
        m_49959_(this.m_49966_()
                .m_61124_(NORTH, false)
                .m_61124_(SOUTH, false)
                .m_61124_(EAST, false)
                .m_61124_(WEST, false));
    }

    /**
     * One box spanning 0 to 16 on x and z and 12 to 16 on y, returned for every state, so the
     * connection flags never change the shape.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 12, 0, 16, 16, 16);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(NORTH, SOUTH, EAST, WEST);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = this.m_49966_();
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        state = state.m_61124_(NORTH, isConnectable(level, pos.m_122012_()));
        state = state.m_61124_(SOUTH, isConnectable(level, pos.m_122019_()));
        state = state.m_61124_(EAST, isConnectable(level, pos.m_122029_()));
        state = state.m_61124_(WEST, isConnectable(level, pos.m_122024_()));
        return state;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Ignores which side changed and rebuilds all four flags, so the state stays correct even
        // when several neighbors changed at once.
        return this.updateShape(level, pos, state);
    }

    private BlockState updateShape(LevelAccessor level, BlockPos pos, BlockState state) {
        return state
                .m_61124_(NORTH, isConnectable(level, pos.m_122012_()))
                .m_61124_(SOUTH, isConnectable(level, pos.m_122019_()))
                .m_61124_(EAST, isConnectable(level, pos.m_122029_()))
                .m_61124_(WEST, isConnectable(level, pos.m_122024_()));
    }

    private boolean isConnectable(LevelAccessor level, BlockPos pos) {
        // Compares against this exact block instance, so a different block that is also a
        // DoublePipeBlock is not counted.
        return level.m_8055_(pos).m_60734_() == this;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Runs after super, then asks adjacent pipes to re-read their sides; m_6810_ below does
        // the same when this block goes away.
        updateNeighbors(level, pos);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        updateNeighbors(level, pos);
    }

    private void updateNeighbors(LevelAccessor level, BlockPos pos) {
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos neighborPos = pos.m_121945_(dir);
            BlockState neighborState = level.m_8055_(neighborPos);
            // instanceof matches any DoublePipeBlock, but the new flags come from that pipe's own
            // updateShape and isConnectable, so it still links only to its own block; the result
            // is written with flag value 3.
            if (neighborState.m_60734_() instanceof DoublePipeBlock pipe) {
                level.m_7731_(neighborPos, pipe.updateShape(level, neighborPos, neighborState), 3);
            }
        }
    }
}
