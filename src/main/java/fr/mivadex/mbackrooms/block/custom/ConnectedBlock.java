/*
 * Implements a full-cube block that links to copies of itself on its four horizontal sides,
 * keeping one boolean per side in its block state. The flags are computed from the neighbours at
 * placement and recomputed whenever a neighbour changes. Placing or removing the block also
 * rewrites the state of adjacent ConnectedBlock blocks, so their flags facing this spot stay in
 * step. The connection test compares block instances by identity, so two differently registered
 * ConnectedBlock blocks never link.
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

public class ConnectedBlock extends Block
{
    public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
    public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
    public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
    public static final BooleanProperty WEST = BlockStateProperties.f_61371_;

    public ConnectedBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // All sides start unconnected; placement overwrites each flag from the actual neighbours.
        this.m_49959_(this.m_49966_().m_61124_(NORTH, false).m_61124_(SOUTH, false).m_61124_(EAST, false).m_61124_(WEST, false));
    }

    // This Block's hitbox
    // Total block dimensions: X = 0 -> 16, Y = 0 -> 16, Z = 0 -> 16
    // Implemented in m_5940_()
    private static final VoxelShape SHAPE = m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The connection flags never change the shape; it is always the full cube.
        return SHAPE;
    }

    // Register all properties you may use in your Block
    // These are to be declared at the top, too
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(NORTH, SOUTH, EAST, WEST);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = this.m_49966_();
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();

        // Reads the level before this block exists there, so each flag reflects only the neighbour
        // already in that direction.
        state = state
                .m_61124_(NORTH, isConnectable(level, pos.m_122012_()))
                .m_61124_(SOUTH, isConnectable(level, pos.m_122019_()))
                .m_61124_(EAST, isConnectable(level, pos.m_122029_()))
                .m_61124_(WEST, isConnectable(level, pos.m_122024_()));

        return state;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Recomputes all four flags, not just the side in dir, so the result never depends on
        // which neighbour triggered the update.
        return updateShape(level, pos, state);
    }

    private BlockState updateShape(LevelAccessor level, BlockPos pos, BlockState state) {
        return state
                .m_61124_(NORTH, isConnectable(level, pos.m_122012_()))
                .m_61124_(SOUTH, isConnectable(level, pos.m_122019_()))
                .m_61124_(EAST, isConnectable(level, pos.m_122029_()))
                .m_61124_(WEST, isConnectable(level, pos.m_122024_()));
    }

    private boolean isConnectable(LevelAccessor level, BlockPos pos) {
        // Uses identity with this block instance, so a different block of this class, or any other
        // block, reads as unconnected.
        return level.m_8055_(pos).m_60734_() == this;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Updates the neighbours after the base handling; for example, placing this block between
        // two copies sets the EAST flag of the west copy and the WEST flag of the east copy.
        updateNeighbors(level, pos);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // Once this position holds another block, recomputing the neighbours clears their flags
        // that pointed here.
        updateNeighbors(level, pos);
    }

    private void updateNeighbors(LevelAccessor level, BlockPos pos) {
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos neighborPos = pos.m_121945_(dir);
            BlockState neighborState = level.m_8055_(neighborPos);

            // Each neighbour recomputes through its own updateShape, so it tests connections
            // against its own block instance, and the new state is written with flag 3.
            if (neighborState.m_60734_() instanceof ConnectedBlock pipe) {
                level.m_7731_(neighborPos,
                        pipe.updateShape(level, neighborPos, neighborState), 3);
            }
        }
    }
}
