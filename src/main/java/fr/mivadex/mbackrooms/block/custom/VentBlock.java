/*
 * Defines a vent block whose only block-state property is a facing direction, set when placed and
 * kept in step when a structure is rotated or mirrored. The shape query reads that facing and
 * returns one of two prebuilt unions of boxes: a duct running along Z for north or south, or the
 * same duct laid along X for east or west. Both unions are static constants shared by every vent
 * state, so nothing is built per call. Along the duct the boxes reach from -11 to 27 pixels, so
 * one vent's shape extends into the blocks on both sides.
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

public class VentBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public VentBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // Collision shapes in pixels, one per axis; they extend past the block bounds along the vent
    private static final VoxelShape SHAPE_NS = Shapes.m_83124_(
            net.minecraft.world.level.block.Block.m_49796_(1.0, 2.25, -11.0, 3.0, 14.25, 27.0),
            net.minecraft.world.level.block.Block.m_49796_(3.0, 12.25, -11.0, 15.0, 14.25, 27.0),
            net.minecraft.world.level.block.Block.m_49796_(1.0, 0.25, -11.0, 13.0, 2.25, 27.0),
            net.minecraft.world.level.block.Block.m_49796_(13.0, 0.25, -11.0, 15.0, 12.25, 27.0),
            net.minecraft.world.level.block.Block.m_49796_(3.0, 2.25, 26.0, 13.0, 12.25, 26.0),
            net.minecraft.world.level.block.Block.m_49796_(3.0, 2.25, -10.0, 13.0, 12.25, -10.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, -6.0, 0.0, 16.0, -4.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, 0.0, 0.0, 16.0, 2.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, 14.0, 0.0, 16.0, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, 20.0, 0.0, 16.0, 22.0),
            net.minecraft.world.level.block.Block.m_49796_(16.0, 0.0, 20.0, 16.0, 16.0, 22.0),
            net.minecraft.world.level.block.Block.m_49796_(16.0, 0.0, 14.0, 16.0, 16.0, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(16.0, 0.0, 0.0, 16.0, 16.0, 2.0),
            net.minecraft.world.level.block.Block.m_49796_(16.0, 0.0, -6.0, 16.0, 16.0, -4.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 13.25, -6.0, 16.0, 13.25, -4.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 13.25, 0.0, 16.0, 13.25, 2.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 13.25, 14.0, 16.0, 13.25, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 13.25, 20.0, 16.0, 13.25, 22.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, 20.0, 16.0, 0.0, 22.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, 14.0, 16.0, 0.0, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, 0.0, 16.0, 0.0, 2.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, -6.0, 16.0, 0.0, -4.0)
    );
    /**
     * Holds the same boxes as SHAPE_NS with each box's x and z ranges swapped, listed in a
     * different order; e.g. the NS side wall at x 1 to 3, z -11 to 27 becomes x -11 to 27, z 1 to
     * 3.
     */
    private static final VoxelShape SHAPE_EW = Shapes.m_83124_(
            net.minecraft.world.level.block.Block.m_49796_(-11.0, 2.25, 1.0, 27.0, 14.25, 3.0),
            net.minecraft.world.level.block.Block.m_49796_(-11.0, 12.25, 3.0, 27.0, 14.25, 15.0),
            net.minecraft.world.level.block.Block.m_49796_(-11.0, 0.25, 1.0, 27.0, 2.25, 13.0),
            net.minecraft.world.level.block.Block.m_49796_(-11.0, 0.25, 13.0, 27.0, 12.25, 15.0),
            net.minecraft.world.level.block.Block.m_49796_(-10.0, 2.25, 3.0, -10.0, 12.25, 13.0),
            net.minecraft.world.level.block.Block.m_49796_(26.0, 2.25, 3.0, 26.0, 12.25, 13.0),
            net.minecraft.world.level.block.Block.m_49796_(20.0, 0.0, 0.0, 22.0, 16.0, 0.0),
            net.minecraft.world.level.block.Block.m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 0.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 0.0),
            net.minecraft.world.level.block.Block.m_49796_(-6.0, 0.0, 0.0, -4.0, 16.0, 0.0),
            net.minecraft.world.level.block.Block.m_49796_(-6.0, 0.0, 16.0, -4.0, 16.0, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, 16.0, 2.0, 16.0, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(14.0, 0.0, 16.0, 16.0, 16.0, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(20.0, 0.0, 16.0, 22.0, 16.0, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(20.0, 13.25, 0.0, 22.0, 13.25, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(14.0, 13.25, 0.0, 16.0, 13.25, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 13.25, 0.0, 2.0, 13.25, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(-6.0, 13.25, 0.0, -4.0, 13.25, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(-6.0, 0.0, 0.0, -4.0, 0.0, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(0.0, 0.0, 0.0, 2.0, 0.0, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(14.0, 0.0, 0.0, 16.0, 0.0, 16.0),
            net.minecraft.world.level.block.Block.m_49796_(20.0, 0.0, 0.0, 22.0, 0.0, 16.0)
    );

    /**
     * Only the facing's axis matters, so opposite facings share a shape: EAST and WEST both get
     * SHAPE_EW. That works because the duct spans -11 to 27 on its axis, centred on pixel 8, so it
     * looks the same from either end; any direction not listed falls to SHAPE_NS.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction facing = pState.m_61143_(FACING);
        return switch (facing) {
            case NORTH, SOUTH -> SHAPE_NS; // runs along Z
            case EAST, WEST -> SHAPE_EW; // runs along X
            default -> SHAPE_NS;
        };
    }

    /**
     * The vent faces opposite the placer's horizontal looking direction, so it faces back at them;
     * e.g. placing while looking north stores SOUTH, which still selects SHAPE_NS.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    /**
     * Turns FACING by the structure rotation; a quarter turn moves the facing onto the other axis,
     * e.g. NORTH to EAST or WEST, and so swaps SHAPE_NS for SHAPE_EW, while a half turn keeps the
     * shape.
     */
    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    /**
     * Converts the mirror into the rotation it implies for the current facing and applies it
     * through the state, which ends in the rotate method above. That rotation is either none or a
     * half turn, so mirroring can flip a vent end for end but never changes which shape it uses.
     */
    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    /**
     * Without FACING registered here the state has no such property, and each read or write of it
     * in this class would fail.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }
}
