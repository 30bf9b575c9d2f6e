/*
 * A block that faces one direction, with a collision outline of two tall, thin boxes standing in
 * one corner of the cell; FACING picks the corner. The facing is set from the placement context
 * and carried through rotation and mirroring, and FACING is the only state registered.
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

public class ElevatorDoorBBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public ElevatorDoorBBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Each shape runs from -16 to 32 on y, reaching a full cell below and above this one, and
     * pairs a 3-by-4 post with a 1-wide lip. Going from N to E to S to W, the pair moves to the
     * next corner each time.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83110_(Block.m_49796_(13, -16, 0, 16, 32, 4),
            Block.m_49796_(12, -16, 0.5, 13, 32, 3.5));
    private static final VoxelShape SHAPE_S = Shapes.m_83110_(Block.m_49796_(0, -16, 12, 3, 32, 16),
            Block.m_49796_(3, -16, 12.5, 4, 32, 15.5));
    private static final VoxelShape SHAPE_E = Shapes.m_83110_(Block.m_49796_(12, -16, 13, 16, 32, 16),
            Block.m_49796_(12.5, -16, 12, 15.5, 32, 13));
    private static final VoxelShape SHAPE_W = Shapes.m_83110_(Block.m_49796_(0, -16, 0, 4, 32, 3),
            Block.m_49796_(0.5, -16, 3, 3.5, 32, 4));

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction facing = pState.m_61143_(FACING);
        // Each of the four horizontal facings has its own shape; the default branch covers any
        // other Direction value.
        return switch (facing) {
            case NORTH -> SHAPE_N;
            case SOUTH -> SHAPE_S;
            case EAST -> SHAPE_E;
            case WEST -> SHAPE_W;
            default -> SHAPE_N;
        };
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The facing comes from the context's direction passed through m_122424_.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }
}
