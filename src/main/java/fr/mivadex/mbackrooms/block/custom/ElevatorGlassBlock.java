/*
 * Defines a direction-holding block whose shape is a thin pane with a thicker rail along its
 * bottom and top, spanning three cells sideways and chosen per direction by a switch. Placement
 * stores a direction from the placement context, rotation and mirroring transform it, and the
 * shape switch reads the result. The builder must register FACING so these reads and writes
 * succeed.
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

public class ElevatorGlassBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public ElevatorGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * For north the pane is a 0.25-deep sheet at z 15.75–16 between y 2 and 29, the rails are 2
     * deep at y -1–2 and 29–32, and x runs from -16 to 32, one cell past each side.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83124_(
            Block.m_49796_(-16.0, 2.0, 15.750000042915344, 32.0, 29.0, 16.000000042915346),
            Block.m_49796_(-16.0, -1.0, 14.0, 32.0, 2.0, 16.0),
            Block.m_49796_(-16.0, 29.0, 14.0, 32.0, 32.0, 16.0)
    );

    /**
     * The south shape is the north shape moved to the opposite face: the pane sits just inside z
     * 0.25, and the rails occupy z 0.25–2.25 instead of 14–16.
     */
    private static final VoxelShape SHAPE_S = Shapes.m_83124_(
            Block.m_49796_(-16.0, 2.0, 0.25000004291534417, 32.0, 29.0, 0.5000000429153459),
            Block.m_49796_(-16.0, -1.0, 0.25, 32.0, 2.0, 2.25),
            Block.m_49796_(-16.0, 29.0, 0.25, 32.0, 32.0, 2.25)
    );

    /**
     * East and west swap the roles of x and z, so the sheet lies along z from -16 to 32 and sits
     * against x 0 for east or x 16 for west.
     */
    private static final VoxelShape SHAPE_E = Shapes.m_83124_(
            Block.m_49796_(0.0, 2.0, -16.0, 0.25, 29.0, 32.0),
            Block.m_49796_(0.0, -1.0, -16.0, 2.0, 2.0, 32.0),
            Block.m_49796_(0.0, 29.0, -16.0, 2.0, 32.0, 32.0)
    );

    private static final VoxelShape SHAPE_W = Shapes.m_83124_(
            Block.m_49796_(15.75, 2.0, -16.0, 16.0, 29.0, 32.0),
            Block.m_49796_(14.0, -1.0, -16.0, 16.0, 2.0, 32.0),
            Block.m_49796_(14.0, 29.0, -16.0, 16.0, 32.0, 32.0)
    );

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos,
                              CollisionContext pContext) {
        // Only the stored direction decides the shape; position and context play no part.
        Direction direction = pState.m_61143_(FACING);

        return switch (direction) {
            case NORTH -> SHAPE_N;
            case SOUTH -> SHAPE_S;
            case EAST -> SHAPE_E;
            case WEST -> SHAPE_W;
            // Directions outside the four cases fall back to the north shape.
            default -> SHAPE_N;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The facing is set from the placement context's direction passed through m_122424_.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Rotation rewrites FACING alone, and the shape switch follows it.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING has to be registered here, or the state would not carry the direction the other
        // methods depend on.
        pBuilder.m_61104_(FACING);
    }
}
