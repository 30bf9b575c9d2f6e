/*
 * Defines a block with a FACING state property, its own TerminalBlockEntity, and four fixed shapes
 * chosen by facing. Placement, rotation and mirroring keep FACING current, and the shape method
 * maps it to one of the static box sets. An interaction on the server side looks up the block
 * entity at the clicked position and, when it is a MenuProvider, opens its screen for the player
 * through Forge's NetworkHooks. The entity is created per position by the EntityBlock hook, so a
 * screen opens only if that entity implements MenuProvider.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.block.be.TerminalBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

/**
 * Implements EntityBlock so each placed terminal gets its own TerminalBlockEntity, which the
 * interaction method later looks up to open a menu.
 */
public class TerminalBlock extends Block implements EntityBlock {

    /**
     * Shared property read by the shape switch and written by placement, rotation and mirroring;
     * it is the only state this block declares.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Builds a new TerminalBlockEntity for the given position and state on each call, so no entity
     * is shared between terminals.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TerminalBlockEntity(pPos, pState);
    }

    public TerminalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }


    /**
     * North box set, 13 boxes, and the base of the other three; the last eight boxes carry long
     * fractional values that recur transformed in every set, so changing one box means changing
     * its counterpart in all four.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83124_(Block.m_49796_(-4, 0, 0, 4, 13, 16.25),
            Block.m_49796_(5, 0, 0.5, 19.0, 1, 5.5),
            Block.m_49796_(8.0, 0, 7, 16.0, 1, 13),
            Block.m_49796_(10.0, 1, 8.25, 14.0, 1.5, 11.25),
            Block.m_49796_(6, 1.5, 6.925000000000001, 18.0, 11.5, 12.175),
            Block.m_49796_(8.01, 2.7653668647301792, 10.152240934977428, 15.990000000000002, 10.26536686473018, 15.152240934977428),
            Block.m_49796_(8.01, 10.26536686473018, 12.152240934977428, 15.990000000000002, 10.76536686473018, 15.152240934977428),
            Block.m_49796_(8.01, 10.76536686473018, 12.152240934977428, 15.990000000000002, 11.26536686473018, 13.902240934977428),
            Block.m_49796_(8.01, 2.0153668647301792, 12.152240934977428, 15.990000000000002, 2.2653668647301792, 12.902240934977428),
            Block.m_49796_(8.01, 2.5153668647301792, 13.902240934977428, 15.990000000000002, 2.7653668647301792, 14.652240934977428),
            Block.m_49796_(8.01, 2.2653668647301792, 12.152240934977428, 15.990000000000002, 2.7653668647301792, 13.902240934977428),
            Block.m_49796_(8.01, 11.26536686473018, 12.152240934977428, 15.990000000000002, 11.51536686473018, 12.902240934977428),
            Block.m_49796_(8.01, 10.76536686473018, 13.902240934977428, 15.990000000000002, 11.01536686473018, 14.652240934977428)
    );




    /**
     * South set: each SHAPE_N box mirrored through 8 on both horizontal axes, x' = 16 - x and z' =
     * 16 - z; the box x 5..19, z 0.5..5.5 becomes x -3..11, z 10.5..15.5, and x 8.01..15.99
     * becomes 0.01..7.99, the source of the 0.00999999999999801 values.
     */
    private static final VoxelShape SHAPE_S = Shapes.m_83124_(Block.m_49796_(12.0, 0, -0.25, 20.0, 13, 16),
            Block.m_49796_(-3.0, 0, 10.5, 11, 1, 15.5),
            Block.m_49796_(0, 0, 3.0, 8.0, 1, 9.0),
            Block.m_49796_(2.0, 1, 4.75, 6.0, 1.5, 7.75),
            Block.m_49796_(-2, 1.5, 3.8249999999999993, 10.0, 11.5, 9.075),
            Block.m_49796_(0.00999999999999801, 2.7653668647301792, 0.8477590650225721, 7.99, 10.26536686473018, 5.847759065022572),
            Block.m_49796_(0.00999999999999801, 10.26536686473018, 0.8477590650225721, 7.99, 10.76536686473018, 3.847759065022572),
            Block.m_49796_(0.00999999999999801, 10.76536686473018, 2.097759065022572, 7.99, 11.26536686473018, 3.847759065022572),
            Block.m_49796_(0.00999999999999801, 2.0153668647301792, 3.097759065022572, 7.99, 2.2653668647301792, 3.847759065022572),
            Block.m_49796_(0.00999999999999801, 2.5153668647301792, 1.3477590650225721, 7.99, 2.7653668647301792, 2.097759065022572),
            Block.m_49796_(0.00999999999999801, 2.2653668647301792, 2.097759065022572, 7.99, 2.7653668647301792, 3.847759065022572),
            Block.m_49796_(0.00999999999999801, 11.26536686473018, 3.097759065022572, 7.99, 11.51536686473018, 3.847759065022572),
            Block.m_49796_(0.00999999999999801, 10.76536686473018, 1.3477590650225721, 7.99, 11.01536686473018, 2.097759065022572)
    );



    /**
     * Set stored as SHAPE_E but returned for WEST: each SHAPE_N box with x' = z and z' = 16 - x,
     * so the box x 5..19, z 0.5..5.5 becomes x 0.5..5.5, z -3..11.
     */
    private static final VoxelShape SHAPE_E = Shapes.m_83124_(Block.m_49796_(0, 0, 12, 16.25, 13, 20.0),
            Block.m_49796_(0.5, 0, -3, 5.5, 1, 11),
            Block.m_49796_(7.0, 0, 0, 13, 1, 8),
            Block.m_49796_(8.25, 1, 2.0, 11.25, 1.5, 6.0),
            Block.m_49796_(6.925000000000001, 1.5, -2.0, 12.175, 11.5, 10.0),
            Block.m_49796_(10.152240934977428, 2.7653668647301792, 0.00999999999999801, 15.152240934977428, 10.26536686473018, 7.99),
            Block.m_49796_(12.152240934977428, 10.26536686473018, 0.00999999999999801, 15.152240934977428, 10.76536686473018, 7.99),
            Block.m_49796_(12.152240934977428, 10.76536686473018, 0.00999999999999801, 13.902240934977428, 11.26536686473018, 7.99),
            Block.m_49796_(12.152240934977428, 2.0153668647301792, 0.00999999999999801, 12.902240934977428, 2.2653668647301792, 7.99),
            Block.m_49796_(13.902240934977428, 2.5153668647301792, 0.00999999999999801, 14.652240934977428, 2.7653668647301792, 7.99),
            Block.m_49796_(12.152240934977428, 2.2653668647301792, 0.00999999999999801, 13.902240934977428, 2.7653668647301792, 7.99),
            Block.m_49796_(12.152240934977428, 11.26536686473018, 0.00999999999999801, 12.902240934977428, 11.51536686473018, 7.99),
            Block.m_49796_(13.902240934977428, 10.76536686473018, 0.00999999999999801, 14.652240934977428, 11.01536686473018, 7.99)
    );

    /**
     * Set stored as SHAPE_W but returned for EAST: each SHAPE_N box with x' = 16 - z and z' = x,
     * so the box x 5..19, z 0.5..5.5 becomes x 10.5..15.5, z 5..19.
     */
    private static final VoxelShape SHAPE_W = Shapes.m_83124_(Block.m_49796_(-0.25, 0, -4, 16.0, 13, 4),
            Block.m_49796_(10.5, 0, 5, 15.5, 1, 19),
            Block.m_49796_(3.0, 0, 8.0, 9.0, 1, 16.0),
            Block.m_49796_(4.75, 1, 10.0, 7.75, 1.5, 14.0),
            Block.m_49796_(3.8249999999999993, 1.5, 6.0, 9.075, 11.5, 18.0),
            Block.m_49796_(0.8477590650225721, 2.7653668647301792, 8.01, 5.847759065022572, 10.26536686473018, 15.990000000000002),
            Block.m_49796_(0.8477590650225721, 10.26536686473018, 8.01, 3.847759065022572, 10.76536686473018, 15.990000000000002),
            Block.m_49796_(2.097759065022572, 10.76536686473018, 8.01, 3.847759065022572, 11.26536686473018, 15.990000000000002),
            Block.m_49796_(3.097759065022572, 2.0153668647301792, 8.01, 3.847759065022572, 2.2653668647301792, 15.990000000000002),
            Block.m_49796_(1.3477590650225721, 2.5153668647301792, 8.01, 2.097759065022572, 2.7653668647301792, 15.990000000000002),
            Block.m_49796_(2.097759065022572, 2.2653668647301792, 8.01, 3.847759065022572, 2.7653668647301792, 15.990000000000002),
            Block.m_49796_(3.097759065022572, 11.26536686473018, 8.01, 3.847759065022572, 11.51536686473018, 15.990000000000002),
            Block.m_49796_(1.3477590650225721, 10.76536686473018, 8.01, 2.097759065022572, 11.01536686473018, 15.990000000000002)
    );


    /**
     * Depends only on FACING and returns the shared static shapes; level, position and context are
     * not consulted.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction direction = pState.m_61143_(FACING);
        // East and west facings use the shapes named after the opposite side
        return switch (direction) {
            case SOUTH -> SHAPE_S;
            case NORTH -> SHAPE_N;
            case WEST -> SHAPE_E;
            case EAST -> SHAPE_W;
            // Directions other than the four horizontal ones fall back to the north shape.
            default -> SHAPE_N;
        };
    }

    /**
     * Starts from the m_49966_() state and sets FACING from the context's m_8125_() direction
     * passed through m_122424_(); with FACING the only property, this alone decides the placed
     * state and so the shape.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    /**
     * Maps the stored facing through pRotation and writes it back, keeping the shape switch in
     * step with rotated placements.
     */
    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    /**
     * Does not set FACING directly: the value pMirror derives from the current facing is applied
     * through pState.m_60717_.
     */
    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    /**
     * Registers FACING; without it every read and write of FACING in this class would target a
     * property the states do not have.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }



    /**
     * Does its work only when the level's f_46443_ flag is false, and returns SUCCESS on both
     * sides whether or not a screen opened, so the interaction counts as handled even when the
     * block entity is missing or is not a menu provider.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.f_46443_) { // Checks if it's on the server
            // The entity here may be absent or of another type, hence the instanceof check before
            // the cast below.
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof MenuProvider) {
                // The cast to ServerPlayer relies on this branch running only server side; passing
                // pPos makes NetworkHooks send the position with the open request, so the
                // client-side menu can locate the same block entity.
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (MenuProvider)blockEntity, pPos);
            }
        }

        return InteractionResult.SUCCESS;
    }
}
