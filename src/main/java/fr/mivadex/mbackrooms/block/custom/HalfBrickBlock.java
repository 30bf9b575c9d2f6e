/*
 * Defines a direction-holding block whose shape is built from twelve thin boxes standing in a
 * 2-unit-deep slab through the middle of the cell. It keeps one shape per horizontal direction,
 * each obtained from the north shape by mirroring or swapping axes. Placement sets the direction
 * from the placement context, rotation and mirroring transform it, and the shape switch reads it
 * to pick the shape. FACING must be registered in the builder so the state carries it.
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

public class HalfBrickBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public HalfBrickBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The north boxes all sit in z 7–9, or the thinner z 7.25–8.75 for the joining strips, so the
     * shape is a flat layer in the x–y plane; several strips run from y -0.1 or to y 13.15,
     * slightly overlapping their neighbours.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83124_(
            Block.m_49796_(5.0, 13.0, 7.0, 12.0, 16.0, 9.0),
            Block.m_49796_(0.0, 9.0, 7.0, 7.0, 12.0, 9.0),
            Block.m_49796_(0.0, 1.0, 7.0, 7.0, 4.0, 9.0),
            Block.m_49796_(5.0, 5.0, 7.0, 12.0, 8.0, 9.0),
            Block.m_49796_(0.0, 13.0, 7.0, 4.0, 16.0, 9.0),
            Block.m_49796_(0.0, 5.0, 7.0, 4.0, 8.0, 9.0),
            Block.m_49796_(4.0, 5.0, 7.25, 5.0, 8.0, 8.75),
            Block.m_49796_(4.0, 13.0, 7.25, 5.0, 16.0, 8.75),
            Block.m_49796_(0.0, 11.9, 7.25, 9.0, 13.15, 8.75),
            Block.m_49796_(0.0, 7.9, 7.25, 8.0, 9.15, 8.75),
            Block.m_49796_(0.0, 3.9, 7.25, 9.0, 5.15, 8.75),
            Block.m_49796_(0.0, -0.1, 7.25, 7.0, 1.15, 8.75)
    );

    /**
     * South mirrors north across x = 8: each x range a–b becomes (16-b)–(16-a), for example the
     * first north box x 5–12 becomes x 4–11, and x 0–7 becomes x 9–16; y and z stay the same.
     */
    private static final VoxelShape SHAPE_S = Shapes.m_83124_(
            Block.m_49796_(4.0, 13.0, 7.0, 11.0, 16.0, 9.0),
            Block.m_49796_(9.0, 9.0, 7.0, 16.0, 12.0, 9.0),
            Block.m_49796_(9.0, 1.0, 7.0, 16.0, 4.0, 9.0),
            Block.m_49796_(4.0, 5.0, 7.0, 11.0, 8.0, 9.0),
            Block.m_49796_(12.0, 13.0, 7.0, 16.0, 16.0, 9.0),
            Block.m_49796_(12.0, 5.0, 7.0, 16.0, 8.0, 9.0),
            Block.m_49796_(11.0, 5.0, 7.25, 12.0, 8.0, 8.75),
            Block.m_49796_(11.0, 13.0, 7.25, 12.0, 16.0, 8.75),
            Block.m_49796_(7.0, 11.9, 7.25, 16.0, 13.15, 8.75),
            Block.m_49796_(8.0, 7.9, 7.25, 16.0, 9.15, 8.75),
            Block.m_49796_(7.0, 3.9, 7.25, 16.0, 5.15, 8.75),
            Block.m_49796_(9.0, -0.1, 7.25, 16.0, 1.15, 8.75)
    );

    /**
     * West turns the layer into the y–z plane: the z range becomes x 7–9, and each north x range
     * a–b becomes z (16-b)–(16-a), so the first box x 5–12 becomes z 4–11, the same numbers as
     * south's x.
     */
    private static final VoxelShape SHAPE_W = Shapes.m_83124_(
            Block.m_49796_(7.0, 13.0, 4.0, 9.0, 16.0, 11.0),
            Block.m_49796_(7.0, 9.0, 9.0, 9.0, 12.0, 16.0),
            Block.m_49796_(7.0, 1.0, 9.0, 9.0, 4.0, 16.0),
            Block.m_49796_(7.0, 5.0, 4.0, 9.0, 8.0, 11.0),
            Block.m_49796_(7.0, 13.0, 12.0, 9.0, 16.0, 16.0),
            Block.m_49796_(7.0, 5.0, 12.0, 9.0, 8.0, 16.0),
            Block.m_49796_(7.25, 5.0, 11.0, 8.75, 8.0, 12.0),
            Block.m_49796_(7.25, 13.0, 11.0, 8.75, 16.0, 12.0),
            Block.m_49796_(7.25, 11.9, 7.0, 8.75, 13.15, 16.0),
            Block.m_49796_(7.25, 7.9, 8.0, 8.75, 9.15, 16.0),
            Block.m_49796_(7.25, 3.9, 7.0, 8.75, 5.15, 16.0),
            Block.m_49796_(7.25, -0.1, 9.0, 8.75, 1.15, 16.0)
    );

    /**
     * East also uses x 7–9 but maps the north x range straight onto z, so the first box x 5–12
     * becomes z 5–12 and x 0–7 becomes z 0–7; east and west are thus mirror images of each other
     * across z = 8.
     */
    private static final VoxelShape SHAPE_E = Shapes.m_83124_(
            Block.m_49796_(7.0, 13.0, 5.0, 9.0, 16.0, 12.0),
            Block.m_49796_(7.0, 9.0, 0.0, 9.0, 12.0, 7.0),
            Block.m_49796_(7.0, 1.0, 0.0, 9.0, 4.0, 7.0),
            Block.m_49796_(7.0, 5.0, 5.0, 9.0, 8.0, 12.0),
            Block.m_49796_(7.0, 13.0, 0.0, 9.0, 16.0, 4.0),
            Block.m_49796_(7.0, 5.0, 0.0, 9.0, 8.0, 4.0),
            Block.m_49796_(7.25, 5.0, 4.0, 8.75, 8.0, 5.0),
            Block.m_49796_(7.25, 13.0, 4.0, 8.75, 16.0, 5.0),
            Block.m_49796_(7.25, 11.9, 0.0, 8.75, 13.15, 9.0),
            Block.m_49796_(7.25, 7.9, 0.0, 8.75, 9.15, 8.0),
            Block.m_49796_(7.25, 3.9, 0.0, 8.75, 5.15, 9.0),
            Block.m_49796_(7.25, -0.1, 0.0, 8.75, 1.15, 7.0)
    );

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos,
                              CollisionContext pContext) {
        // The shape depends only on the state's direction, not on level, position or collision
        // context.
        Direction direction = pState.m_61143_(FACING);

        return switch (direction) {
            case NORTH -> SHAPE_N;
            case SOUTH -> SHAPE_S;
            case EAST -> SHAPE_E;
            case WEST -> SHAPE_W;
            // Any direction outside the four cases falls back to the north shape.
            default -> SHAPE_N;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The facing is taken from the placement context's direction after m_122424_ is applied.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING changes under rotation; the switch then picks the shape for the new
        // direction.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The value pMirror gives for the current direction is applied to the whole state, so
        // mirroring changes the facing as well.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Without this registration FACING could not be read or set on this block's states.
        pBuilder.m_61104_(FACING);
    }
}
