/*
 * A horizontally facing block that acts as a locked door, with a shape that spans its own cell
 * plus one cell on every side horizontally and vertically. A player using it while holding the
 * paper code item removes the block, spends one code, and gets particles and a sound. Placement,
 * rotation and mirroring only touch FACING, which is the single state property, and the shape is
 * picked from FACING on each query. Any other held item, including an empty hand, leaves the door
 * in place and shows a message instead.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LockedDoorBlock extends Block {
    /**
     * Horizontal-only facing, so the shape switch only ever sees the four compass values, and its
     * default branch is a fallback.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public LockedDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // --- Forme de collision ---
    private static final VoxelShape SHAPE_NS = Block.m_49796_(-16.0D, -16.0D, 0.0D,
                    32.0D,  32.0D, 16.0D);
    /**
     * Box coordinates are in sixteenths of a block, so -16 to 32 covers 48 units, the door's own
     * cell plus one cell on each side. SHAPE_NS is therefore three blocks along X, three tall and
     * one thick along Z, and SHAPE_EW is the same box turned to run along Z.
     */
    private static final VoxelShape SHAPE_EW = Block.m_49796_(0.0D, -16.0D, -16.0D,
                    16.0D, 32.0D,  32.0D);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction facing = pState.m_61143_(FACING);

        // North and south share one shape and east and west the other, since the door box is the
        // same from front and back.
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
        // Facing is the opposite of the player's horizontal look direction, so the door faces the
        // player; a player looking north gives SOUTH and thus SHAPE_NS.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // Mirroring turns the state by the rotation the mirror implies for the current facing, so
        // it reuses the same FACING update as rotation.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }


    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Item checks, removal and the message run only on the logical server; the client just
        // returns SUCCESS.
        if (!level.f_46443_) {
            ItemStack heldItem = player.m_21120_(hand);

            if (heldItem.m_41720_() == ModItems.PAPER_CODE.get()) {
                // The level is cast to ServerLevel for the particles, which holds because this
                // branch runs only when the level is not client side.
                level.m_7471_(pos, false);
                ((ServerLevel)level).m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D, 10, 0.3, 0.5, 0.3, 0.02);
                level.m_5594_(null, pos, SoundEvents.f_12056_, SoundSource.BLOCKS, 1.0F, 1.0F);
                // One code is spent per door opened, so a stack of several codes opens several
                // doors.
                heldItem.m_41774_(1);
                return InteractionResult.SUCCESS;
            }

            // The error line starts with a single character styled with the mod's icons font
            // resource, followed by red text set by the § colour code.
            MutableComponent errorIcon = Component.m_237113_(".").m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
            MutableComponent errorMsg = Component.m_237119_().m_7220_(errorIcon).m_130946_(" §cI need a code to do that...");

            // Passing true shows the message over the hotbar rather than in chat.
            player.m_5661_(errorMsg, true);

            return InteractionResult.CONSUME;
        } else {
            return InteractionResult.SUCCESS;
        }
    }

}
