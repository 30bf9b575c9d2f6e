/*
 * A horizontally facing block whose shape is three blocks wide but only one block tall, picked
 * from FACING. It has no interaction, so it only fills space and turns with placement, rotation
 * and mirroring. FACING is its only state property and is set to face the player when placed.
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

public class LockedTopDoorBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public LockedTopDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // --- Forme de collision ---
    private static final VoxelShape SHAPE_NS = Block.m_49796_(-16.0D,  0.0D, 0.0D,
            32.0D, 16.0D, 16.0D);
    /**
     * Unlike the locked door, the Y range is 0 to 16, so the shape stays inside its own cell
     * vertically while still reaching one cell out on each side horizontally, -16 to 32 being 48
     * units.
     */
    private static final VoxelShape SHAPE_EW = Block.m_49796_(0.0D,  0.0D, -16.0D,
            16.0D, 16.0D,  32.0D);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction facing = pState.m_61143_(FACING);

        // North and south use the X-wide shape and east and west the Z-wide one; default only
        // covers vertical values that FACING never holds.
        return switch (facing) {
            case NORTH -> SHAPE_NS;
            case SOUTH -> SHAPE_NS;
            case EAST -> SHAPE_EW;
            case WEST -> SHAPE_EW;
            default -> SHAPE_NS;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Facing is the opposite of the player's look direction; for example, looking east places
        // it facing west, which selects SHAPE_EW.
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
