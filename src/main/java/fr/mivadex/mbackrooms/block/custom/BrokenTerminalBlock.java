/*
 * Defines a block whose only state is a FACING direction, set from the placement context and
 * updated on rotate and mirror. Its shape is picked from four fixed shapes by that direction. Each
 * shape joins five boxes, and the four are the same model turned in quarter turns, so a change to
 * one box must be repeated in the other three.
 */
package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BrokenTerminalBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public BrokenTerminalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }


    /**
     * Each box in SHAPE_S mirrors a box here through the block centre, with a bound b becoming 16
     * - b. For example, z from 0 to 5.25 here becomes 10.75 to 16 there. SHAPE_W and SHAPE_E swap
     * the x and z ranges of SHAPE_N and SHAPE_S in the same way.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83124_(
            Block.m_49796_(1, 0.0, 0.0, 15, 1, 5.25),
            Block.m_49796_(1, 0.0, 6.0, 15, 2, 15.75),
            Block.m_49796_(2.75, 2.75, 14.0, 13.25, 10.75, 15.75),
            Block.m_49796_(2, 2.25, 6.0, 14, 11.25, 14),
            Block.m_49796_(3, 2.0, 6.5, 13, 2.25, 13.5)
    );

    private static final VoxelShape SHAPE_W = Shapes.m_83124_(
            Block.m_49796_(0.0, 0.0, 1, 5.25, 1, 15),
            Block.m_49796_(6.0, 0.0, 1, 15.75, 2, 15),
            Block.m_49796_(14.0, 2.75, 2.75, 15.75, 10.75, 13.25),
            Block.m_49796_(6.0, 2.25, 2, 14, 11.25, 14),
            Block.m_49796_(6.5, 2.0, 3, 13.5, 2.25, 13)
    );

    private static final VoxelShape SHAPE_S = Shapes.m_83124_(
            Block.m_49796_(1, 0.0, 10.75, 15, 1, 16),
            Block.m_49796_(1, 0.0, 0.25, 15, 2, 10),
            Block.m_49796_(2.75, 2.75, 0.25, 13.25, 10.75, 2),
            Block.m_49796_(2, 2.25, 2, 14, 11.25, 10),
            Block.m_49796_(3, 2.0, 2.5, 13, 2.25, 9.5)
    );

    private static final VoxelShape SHAPE_E = Shapes.m_83124_(
            Block.m_49796_(10.75, 0.0, 1, 16, 1, 15),
            Block.m_49796_(0.25, 0.0, 1, 10, 2, 15),
            Block.m_49796_(0.25, 2.75, 2.75, 2, 10.75, 13.25),
            Block.m_49796_(2, 2.25, 2, 10, 11.25, 14),
            Block.m_49796_(2.5, 2.0, 3, 9.5, 2.25, 13)
    );

    /**
     * Any direction other than the four horizontal ones falls to the default branch and gets
     * SHAPE_N, so a shape is returned for every FACING value.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState,
                               BlockGetter pLevel,
                               BlockPos pPos,
                               CollisionContext pContext) {
        Direction dir = pState.m_61143_(FACING);

        return switch (dir) {
            case NORTH -> SHAPE_N;
            case SOUTH -> SHAPE_S;
            case EAST  -> SHAPE_E;
            case WEST  -> SHAPE_W;
            default    -> SHAPE_N;
        };
    }

    /**
     * Only FACING is set on placement. It comes from the context's direction after m_122424_.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_()
                .m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    /**
     * Rotation and mirroring both compute the new FACING from the current one, so the shape switch
     * above follows the block when it is turned.
     */
    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    /**
     * FACING must be registered here, or reading and writing it on a state fails at runtime.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }


}
