/*
 * A flat marker strip that lies on the floor of its cell along one edge chosen by FACING. FACING
 * is set to face the player on placement and is turned by rotation and mirroring. It is the only
 * state property, and the block has no interaction.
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
import net.minecraft.world.phys.shapes.VoxelShape;

public class MarkerBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public MarkerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Each strip is a quarter unit tall and three units deep from one edge: north covers Z 0 to 3,
     * south Z 13 to 16, east X 13 to 16 and west X 0 to 3, all running the full width on the other
     * axis.
     */
    private static final VoxelShape SHAPE_N = Block.m_49796_(0.0D, 0.0D,  0.0D,
            16.0D, 0.25D,  3.0D);
    private static final VoxelShape SHAPE_S = Block.m_49796_(0.0D, 0.0D, 13.0D,
            16.0D, 0.25D, 16.0D);
    private static final VoxelShape SHAPE_E = Block.m_49796_(13.0D, 0.0D, 0.0D,
            16.0D, 0.25D, 16.0D);
    private static final VoxelShape SHAPE_W= Block.m_49796_(0.0D, 0.0D, 0.0D,
            3.0D, 0.25D, 16.0D );

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction facing = pState.m_61143_(FACING);

        // Unlike the door blocks, each facing has its own shape, because the strip hugs a single
        // edge rather than spanning the cell.
        return switch(facing) {
            case NORTH -> SHAPE_N;
            case SOUTH -> SHAPE_S;
            case EAST -> SHAPE_E;
            case WEST -> SHAPE_W;
            default -> SHAPE_N;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // A player looking north places a marker facing south, so the strip lies along the south
        // edge at Z 13 to 16, the edge nearest the player.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }
}
