/*
 * Defines a block whose state carries a FACING direction and whose shape is one of four fixed box
 * sets chosen by that direction. The facing is set from the placement context when the block is
 * placed. The rotation and mirror overrides derive a new facing from the current one, so the shape
 * lookup always follows the stored state. The four box sets are built once as static constants and
 * shared by every instance, and the shape method only picks among them without doing any geometry
 * per call.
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

/**
 * Keeps no per-instance data of its own; everything that differs between placed rovers lives in
 * the FACING value of each BlockState.
 */
public class RoverBlock extends Block {

    /**
     * Shared property whose value selects the shape; it only exists on this block's states because
     * the builder method at the bottom registers it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public RoverBlock(BlockBehaviour.Properties properties) {
        super(properties);

    }



    /**
     * Box set for SOUTH, 22 boxes, each the matching SHAPE_N box mirrored through 8 on both
     * horizontal axes (x' = 16 - x, z' = 16 - z): the SHAPE_N box x 2.75..7.75, z -5..3 becomes x
     * 8.25..13.25, z 13..21 here.
     */
    private static final VoxelShape SHAPE_S = Shapes.m_83124_(Block.m_49796_(2.5, 4, -5.25, 13.5, 8, 21.25),
            Block.m_49796_(8.25, 8, 13, 13.25, 8.75, 21.0),
            Block.m_49796_(3.25, 2, -4.5, 12.75, 4, 20.5),
            Block.m_49796_(8.75, 8.75, 14.5, 12.75, 11.5, 20.5),
            Block.m_49796_(2.5, 8, -0.75, 9, 12, 11.75),
            Block.m_49796_(2.5, 8, -4.25, 9, 10, -0.75),
            Block.m_49796_(6.5, 10, -3.25, 8, 12, -0.75),
            Block.m_49796_(3.5, 10, -3.25, 5, 12, -0.75),
            Block.m_49796_(9.5, 8.5, -5, 12.5, 11.5, 2),
            Block.m_49796_(10.75, 9.75, -4.5, 13, 12, -0.5),
            Block.m_49796_(9.75, 8.75, -5.5, 12.25, 11.25, -5),
            Block.m_49796_(9.5, 8.5, -6.25, 12.5, 11.5, -5.25),
            Block.m_49796_(10, 8, -4.75, 12, 9, 3.5),
            Block.m_49796_(10, 8, 7, 12, 9, 9),
            Block.m_49796_(2.75, 8, 13, 7.75, 8.75, 21),
            Block.m_49796_(3.25, 8.75, 14.5, 7.25, 11.5, 20.5),
            Block.m_49796_(14, 0, 16.5, 18, 5, 21.5),
            Block.m_49796_(14, 0, 5, 18, 5, 10),
            Block.m_49796_(14, 0, -6.25, 18, 5, -1.25),
            Block.m_49796_(-2, 0, -6.25, 2, 5, -1.25),
            Block.m_49796_(-2, 0, 5, 2, 5, 10),
            Block.m_49796_(-2, 0, 16.5, 2, 5, 21.5)
    );



    /**
     * Base box set for NORTH, also returned for any facing the switch does not name; its first box
     * is symmetric about 8 on x, so it appears unchanged in SHAPE_S.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83124_(Block.m_49796_(2.5, 4, -5.25, 13.5, 8, 21.25),
            Block.m_49796_(2.75, 8, -5.0, 7.75, 8.75, 3),
            Block.m_49796_(3.25, 2, -4.5, 12.75, 4, 20.5),
            Block.m_49796_(3.25, 8.75, -4.5, 7.25, 11.5, 1.5),
            Block.m_49796_(7, 8, 4.25, 13.5, 12, 16.75),
            Block.m_49796_(7, 8, 16.75, 13.5, 10, 20.25),
            Block.m_49796_(8, 10, 16.75, 9.5, 12, 19.25),
            Block.m_49796_(11, 10, 16.75, 12.5, 12, 19.25),
            Block.m_49796_(3.5, 8.5, 14, 6.5, 11.5, 21.0),
            Block.m_49796_(3, 9.75, 16.5, 5.25, 12, 20.5),
            Block.m_49796_(3.75, 8.75, 21, 6.25, 11.25, 21.5),
            Block.m_49796_(3.5, 8.5, 21.25, 6.5, 11.5, 22.25),
            Block.m_49796_(4, 8, 12.5, 6, 9, 20.75),
            Block.m_49796_(4, 8, 7, 6, 9, 9),
            Block.m_49796_(8.25, 8, -5.0, 13.25, 8.75, 3),
            Block.m_49796_(8.75, 8.75, -4.5, 12.75, 11.5, 1.5),
            Block.m_49796_(-2, 0, -5.5, 2, 5, -0.5),
            Block.m_49796_(-2, 0, 6, 2, 5, 11),
            Block.m_49796_(-2, 0, 17.25, 2, 5, 22.25),
            Block.m_49796_(14, 0, 17.25, 18, 5, 22.25),
            Block.m_49796_(14, 0, 6, 18, 5, 11),
            Block.m_49796_(14, 0, -5.5, 18, 5, -0.5)
    );

    /**
     * Box set for WEST: each SHAPE_N box turned with x' = z and z' = 16 - x, so the SHAPE_N box x
     * 7..13.5, z 4.25..16.75 becomes x 4.25..16.75, z 2.5..9; the long body box therefore runs
     * along x here instead of z.
     */
    private static final VoxelShape SHAPE_W = Shapes.m_83124_(Block.m_49796_(-5.25, 4, 2.5, 21.25, 8, 13.5),
            Block.m_49796_(-5, 8, 8.25, 3, 8.75, 13.25),
            Block.m_49796_(-4.5, 2, 3.25, 20.5, 4, 12.75),
            Block.m_49796_(-4.5, 8.75, 8.75, 1.5, 11.5, 12.75),
            Block.m_49796_(4.25, 8, 2.5, 16.75, 12, 9),
            Block.m_49796_(16.75, 8, 2.5, 20.25, 10, 9),
            Block.m_49796_(16.75, 10, 6.5, 19.25, 12, 8),
            Block.m_49796_(16.75, 10, 3.5, 19.25, 12, 5),
            Block.m_49796_(14, 8.5, 9.5, 21, 11.5, 12.5),
            Block.m_49796_(16.5, 9.75, 10.75, 20.5, 12, 13),
            Block.m_49796_(21, 8.75, 9.75, 21.5, 11.25, 12.25),
            Block.m_49796_(21.25, 8.5, 9.5, 22.25, 11.5, 12.5),
            Block.m_49796_(12.5, 8, 10, 20.75, 9, 12),
            Block.m_49796_(7, 8, 10, 9, 9, 12),
            Block.m_49796_(-5, 8, 2.75, 3, 8.75, 7.75),
            Block.m_49796_(-4.5, 8.75, 3.25, 1.5, 11.5, 7.25),
            Block.m_49796_(-5.5, 0, 14, -0.5, 5, 18),
            Block.m_49796_(6, 0, 14, 11, 5, 18),
            Block.m_49796_(17.25, 0, 14, 22.25, 5, 18),
            Block.m_49796_(17.25, 0, -2, 22.25, 5, 2),
            Block.m_49796_(6, 0, -2, 11, 5, 2),
            Block.m_49796_(-5.5, 0, -2, -0.5, 5, 2)
    );


    /**
     * Box set for EAST: each SHAPE_N box turned the other way, x' = 16 - z and z' = x, so the same
     * SHAPE_N box x 7..13.5, z 4.25..16.75 becomes x -0.75..11.75, z 7..13.5.
     */
    private static final VoxelShape SHAPE_E = Shapes.m_83124_(Block.m_49796_(-5.25, 4, 2.5, 21.25, 8, 13.5),
            Block.m_49796_(13, 8, 2.75, 21, 8.75, 7.75),
            Block.m_49796_(-4.5, 2, 3.25, 20.5, 4, 12.75),
            Block.m_49796_(14.5, 8.75, 3.25, 20.5, 11.5, 7.25),
            Block.m_49796_(-0.75, 8, 7, 11.75, 12, 13.5),
            Block.m_49796_(-4.25, 8, 7, -0.75, 10, 13.5),
            Block.m_49796_(-3.25, 10, 8, -0.75, 12, 9.5),
            Block.m_49796_(-3.25, 10, 11, -0.75, 12, 12.5),
            Block.m_49796_(-5, 8.5, 3.5, 2, 11.5, 6.5),
            Block.m_49796_(-4.5, 9.75, 3, -0.5, 12, 5.25),
            Block.m_49796_(-5.5, 8.75, 3.75, -5, 11.25, 6.25),
            Block.m_49796_(-6.25, 8.5, 3.5, -5.25, 11.5, 6.5),
            Block.m_49796_(-4.75, 8, 4, 3.5, 9, 6),
            Block.m_49796_(7, 8, 4.0, 9, 9, 6),
            Block.m_49796_(13, 8, 8.25, 21, 8.75, 13.25),
            Block.m_49796_(14.5, 8.75, 8.75, 20.5, 11.5, 12.75),
            Block.m_49796_(16.5, 0, -2, 21.5, 5, 2),
            Block.m_49796_(5, 0, -2, 10, 5, 2),
            Block.m_49796_(-6.25, 0, -2, -1.25, 5, 2),
            Block.m_49796_(-6.25, 0, 14, -1.25, 5, 18),
            Block.m_49796_(5, 0, 14, 10, 5, 18),
            Block.m_49796_(16.5, 0, 14, 21.5, 5, 18)
    );



    /**
     * Level, position and context are not consulted, so the shape depends only on FACING, and
     * callers receive the shared static instances rather than copies.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction direction = pState.m_61143_(FACING);
        return switch (direction) {
            case SOUTH -> SHAPE_S;
            case NORTH -> SHAPE_N;
            case WEST -> SHAPE_W;
            case EAST -> SHAPE_E;
            // Any direction value other than the four named ones gets the north shape instead of
            // failing.
            default -> SHAPE_N;
        };
    }

    /**
     * Starts from the block's m_49966_() state and overwrites FACING with the context's m_8125_()
     * direction passed through m_122424_(); FACING is the only property declared, so this fully
     * decides the placed state.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    /**
     * Maps the stored facing through pRotation and writes it back, so rotating the block swaps
     * among the four shape sets with no other bookkeeping.
     */
    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    /**
     * Unlike the rotation override, this does not set FACING itself: it hands the value pMirror
     * derives from the current facing to pState.m_60717_ and returns that state.
     */
    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    /**
     * Declares FACING as the block's only state property; the shape, placement, rotation and
     * mirror methods all read or write it, so without this line they would address a property the
     * states lack.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }
}
