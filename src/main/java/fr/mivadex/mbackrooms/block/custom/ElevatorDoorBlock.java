/*
 * Defines a block whose state holds a direction, and uses that direction to pick one of four fixed
 * voxel shapes, each a corner post plus a thinner strip reaching from y -16 to y 32. The placement
 * method sets the direction from the placement context, and the rotation and mirror methods
 * transform it, so the shape switch reads whatever direction those produced. The state definition
 * must register FACING, or reading it from a state would throw.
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

public class ElevatorDoorBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public ElevatorDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Each box is two opposite corners; here the post covers x 13–16 and z 12–16, and the strip
     * adds x 12–13 inset to z 12.5–15.5, so the four shapes are this corner piece turned to each
     * side.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83110_(
            Block.m_49796_(13.0, -16.0, 12.0, 16.0, 32.0, 16.0),
            Block.m_49796_(12.0, -16.0, 12.5, 13.0, 32.0, 15.5)
    );

    private static final VoxelShape SHAPE_S = Shapes.m_83110_(
            Block.m_49796_(0.0, -16.0, 0.0, 3.0, 32.0, 4.0),
            Block.m_49796_(3.0, -16.0, 0.5, 4.0, 32.0, 3.5)
    );

    private static final VoxelShape SHAPE_E = Shapes.m_83110_(
            Block.m_49796_(0.0, -16.0, 13.0, 4.0, 32.0, 16.0),
            Block.m_49796_(0.5, -16.0, 12.0, 3.5, 32.0, 13.0)
    );

    private static final VoxelShape SHAPE_W = Shapes.m_83110_(
            Block.m_49796_(12.0, -16.0, 0.0, 16.0, 32.0, 3.0),
            Block.m_49796_(12.5, -16.0, 3.0, 15.5, 32.0, 4.0)
    );



    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos,
                              CollisionContext pContext) {
        // The shape depends only on the stored direction; level, position and collision context
        // are ignored.
        Direction direction = pState.m_61143_(FACING);

        return switch (direction) {
            case NORTH -> SHAPE_N;
            case SOUTH -> SHAPE_S;
            case EAST -> SHAPE_E;
            case WEST -> SHAPE_W;
            // Any direction outside the four handled cases falls back to the north shape, so the
            // switch always returns a non-null shape.
            default -> SHAPE_N;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The stored direction is the placement context's direction after m_122424_ is applied, so
        // the facing follows how the block was placed, not a fixed default.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Rotating only replaces FACING, and the shape switch then picks the matching shape, so
        // rotated structures keep consistent outlines.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registering FACING here is what lets the placement, rotation and shape methods read and
        // write it.
        pBuilder.m_61104_(FACING);
    }
}
