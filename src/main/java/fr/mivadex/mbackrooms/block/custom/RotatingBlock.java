/*
 * Gives a full block one of four horizontal facings. The facing is set from the placing player's
 * view and kept in step when structures are rotated or mirrored. Painting reuses this behaviour by
 * extending the class.
 */
package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * A full block that only turns: FACING is set toward the player when placed, and follows
 * rotations and mirrors like MarkerBlock.
 */
public class RotatingBlock extends Block {
    /**
     * This is the shared vanilla horizontal property, so it takes only north, east, south or west.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public RotatingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The front faces the player who places it.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // The stored facing is turned by the rotation; for example, a block facing north that is
        // rotated clockwise 90 degrees ends up facing east.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror yields a rotation for the current facing, and the state is turned by it,
        // which runs through the rotation override above.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Without this the state would lack FACING, and the setValue calls above would throw.
        pBuilder.m_61104_(FACING);
    }
}
