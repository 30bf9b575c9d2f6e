/*
 * Defines a thin floor marker that covers a 3×3-pixel patch in one corner of its block space, with
 * the corner chosen by the horizontal FACING property. Placement sets FACING from the placement
 * context, and rotation and mirroring remap FACING, so the marker moves to the matching corner
 * when the block is rotated or mirrored.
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

public class CornerMarkerBlock extends Block
{
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public CornerMarkerBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    /**
     * Each shape is 3×3 pixels and 0.25 pixel tall; NORTH covers x 13–16 and z 0–3, SOUTH covers x
     * 0–3 and z 13–16, EAST covers x 13–16 and z 13–16, and WEST covers x 0–3 and z 0–3.
     */
    private static final VoxelShape SHAPE_N = m_49796_(13, 0, 0, 16, 0.25f, 3);
    private static final VoxelShape SHAPE_S = m_49796_(0, 0, 13, 3, 0.25f, 16);
    private static final VoxelShape SHAPE_E = m_49796_(13, 0, 13, 16, 0.25f, 16);
    private static final VoxelShape SHAPE_W = m_49796_(0, 0, 0, 3, 0.25f, 3);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
        Direction facing = pState.m_61143_(FACING);
        // Facings outside SOUTH, EAST and WEST fall back to the NORTH corner.
        return switch (facing)
        {
            case SOUTH -> SHAPE_S;
            case EAST -> SHAPE_E;
            case WEST -> SHAPE_W;
            default -> SHAPE_N;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext)
    {
        // Only FACING is set, taken from a direction in the placement context, so where the player
        // places the block decides the corner.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation)
    {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror)
    {
        // The mirror is turned into the rotation it implies for the current facing and applied
        // through the state's rotation.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder)
    {
        // FACING is the only state property, so this block has four states.
        pBuilder.m_61104_(FACING);
    }
}
