/*
 * A directional block whose outline follows its FACING value and that keeps playing a quiet sound
 * once placed. Placement, rotation and mirroring all set FACING, and m_5940_ picks one of four
 * prebuilt shapes from it. m_6807_ queues a call through m_186460_ with delay 20, and each
 * m_213897_ run plays the sound and queues the next one with the same delay, so the pattern
 * repeats for as long as the block stays.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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

public class TvBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Four boxes joined into one shape; the other three shapes are this outline turned, e.g. the
     * first box's z span 12..13.5 becomes 2.5..4 in SHAPE_S (16 minus each bound) and the x span
     * 2.5..4 in SHAPE_E.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83124_(Block.m_49796_(2, 9, 12, 14, 10, 13.5),
            Block.m_49796_(2, 10, 12, 14, 10.5, 13), Block.m_49796_(2, 0, 12, 14, 9, 14.5), Block.m_49796_(1, 0, 1.5, 15, 11.5, 12));

    private static final VoxelShape SHAPE_S = Shapes.m_83124_(Block.m_49796_(2, 9, 2.5, 14, 10, 4),
            Block.m_49796_(2, 10, 3, 14, 10.5, 4), Block.m_49796_(2, 0, 1.5, 14, 9, 4), Block.m_49796_(1, 0, 4, 15, 11.5, 14.5));

    private static final VoxelShape SHAPE_E = Shapes.m_83124_(Block.m_49796_(2.5,9,2,4,10,14),
            Block.m_49796_(3,10,2,4,10.5,14), Block.m_49796_(1.5,0,2,4,9,14), Block.m_49796_(4,0,1,14.5,11.5,15));

    private static final VoxelShape SHAPE_W = Shapes.m_83124_(Block.m_49796_(12,9,2,13.5,10,14),
            Block.m_49796_(12,10,2,13,10.5,14), Block.m_49796_(12,0,2,14.5,9,14), Block.m_49796_(1.5,0,1,12,11.5,15));

    public TvBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction facing = pState.m_61143_(FACING);
        // NORTH, and any facing without its own case, falls through to SHAPE_N.
        return switch (facing) {
            case SOUTH -> SHAPE_S;
            case EAST -> SHAPE_E;
            case WEST -> SHAPE_W;
            default -> SHAPE_N;
        };
    }


    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is set to m_122424_ of the context's m_8125_ direction, not to that direction
        // itself.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING is rewritten; it is passed through m_55954_ and every other property of the
        // state is kept.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registering FACING here is what lets the other methods read and set it on this block's
        // states.
        pBuilder.m_61104_(FACING);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // The repeating schedule starts only when m_5776_ is false; otherwise nothing is queued
        // and the sound loop never begins.
        if (!level.m_5776_()) {
            level.m_186460_(pos, this, 20);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.m_213897_(state, level, pos, random);
        level.m_5594_(null, pos, ModSounds.TV.get(), SoundSource.BLOCKS, 0.1f, 1f);
        // Re-queuing after each sound keeps the loop going; without it the block would play the
        // sound once after placement.
        level.m_186460_(pos, this, 20);
    }
}
