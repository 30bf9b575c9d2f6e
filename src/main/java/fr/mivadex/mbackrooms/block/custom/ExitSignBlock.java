/*
 * Defines a direction-holding block with a small shape under the top of its cell: a 1-unit plate
 * at y 15–16 over a narrower body at y 10–15. Placement stores a direction from the placement
 * context, rotation and mirroring transform it, and the shape switch maps each direction to one of
 * two shapes. FACING must be registered in the builder for these steps to work.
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

public class ExitSignBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public ExitSignBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Both boxes are centred on x and z: x 2–14 and z 5.5–10.5 both have midpoint 8, so turning
     * the shape half a turn gives the same boxes, which is why south can reuse it.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83110_(
            Block.m_49796_(2.0, 15.0, 5.5, 14.0, 16.0, 10.5),
            Block.m_49796_(2.0, 10.0, 6.5, 14.0, 15.0, 9.5)
    );

    /**
     * The same boxes with x and z swapped, for the east–west axis.
     */
    private static final VoxelShape SHAPE_E = Shapes.m_83110_(
            Block.m_49796_(5.5, 15.0, 2.0, 10.5, 16.0, 14.0),
            Block.m_49796_(6.5, 10.0, 2.0, 9.5, 15.0, 14.0)
    );

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos,
                              CollisionContext pContext) {
        Direction direction = pState.m_61143_(FACING);

        // Opposite directions share a shape, so only two constants are needed; a change to either
        // shape that is not centred would need separate south and west shapes.
        return switch (direction) {
            case NORTH -> SHAPE_N;
            case SOUTH -> SHAPE_N;
            case EAST -> SHAPE_E;
            case WEST -> SHAPE_E;
            // Any other direction falls back to the north–south shape.
            default -> SHAPE_N;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Placement stores the context's direction after m_122424_, tying the facing to how the
        // block was placed.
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
