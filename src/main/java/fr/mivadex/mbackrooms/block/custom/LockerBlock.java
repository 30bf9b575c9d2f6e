/*
 * A horizontally facing locker whose OPEN flag is flipped each time a player uses it, with the
 * shape following both properties. The closed shape is a hollow box of six two-unit panels, and
 * each open shape drops the panel on the facing side. The constructor sets the default state to
 * north and closed, placement faces the player and starts closed, and rotation and mirroring
 * change only FACING. Opening and closing happen on the server, which also plays a sound chosen by
 * the previous state.
 */
package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LockerBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");

    public LockerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state is north and closed, so any state created without placement context starts
        // shut.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(OPEN, false));
    }

    /**
     * Panels are two units thick and span Y -16 to 32, three blocks tall from the cell below to
     * the cell above. BACK_SIDE is the north face at Z 0 to 2, FRONT_SIDE the south face,
     * RIGHT_SIDE the west face at X 0 to 2 and LEFT_SIDE the east face.
     */
    private static final VoxelShape BACK_SIDE = Block.m_49796_(0.0D, -16.0D, 0.0D, 16.0D, 32.0D, 2.0D);
    private static final VoxelShape FRONT_SIDE = Block.m_49796_(0.0D, -16.0D, 14.0D, 16.0D, 32.0D, 16.0D);
    private static final VoxelShape RIGHT_SIDE = Block.m_49796_(0.0D, -16.0D, 0.0D, 2.0D, 32.0D, 16.0D);
    private static final VoxelShape LEFT_SIDE = Block.m_49796_(14.0D, -16.0D, 0.0D, 16.0D, 32.0D, 16.0D);
    /**
     * TOP and BOTTOM cap the box at Y 30 to 32 and Y -16 to -14, the outer edges of the
     * three-block height.
     */
    private static final VoxelShape TOP = Block.m_49796_(0.0D, 30.0D, 0.0D, 16.0D, 32.0D, 16.0D);
    private static final VoxelShape BOTTOM = Block.m_49796_(0.0D, -16.0D, 0.0D, 16.0D, -14.0D, 16.0D);
    private static final VoxelShape SHAPE_CLOSED = Shapes.m_83124_(BACK_SIDE, FRONT_SIDE, RIGHT_SIDE, LEFT_SIDE, TOP, BOTTOM);

    /**
     * Each open shape is the closed union minus the panel on the facing side: north drops
     * BACK_SIDE at Z 0 to 2, south drops FRONT_SIDE, east drops LEFT_SIDE at X 14 to 16, and west
     * drops RIGHT_SIDE.
     */
    private static final VoxelShape NORTH_SHAPE_OPEN = Shapes.m_83124_(FRONT_SIDE, RIGHT_SIDE, LEFT_SIDE, TOP, BOTTOM);
    private static final VoxelShape SOUTH_SHAPE_OPEN = Shapes.m_83124_(BACK_SIDE, RIGHT_SIDE, LEFT_SIDE, TOP, BOTTOM);
    private static final VoxelShape EAST_SHAPE_OPEN = Shapes.m_83124_(BACK_SIDE, FRONT_SIDE, RIGHT_SIDE, TOP, BOTTOM);
    private static final VoxelShape WEST_SHAPE_OPEN = Shapes.m_83124_(BACK_SIDE, FRONT_SIDE, LEFT_SIDE, TOP, BOTTOM);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction facing = pState.m_61143_(FACING);
        Boolean isOpen = pState.m_61143_(OPEN);

        // A closed locker uses the full box whatever the facing; the default branch only covers
        // vertical values that FACING never holds.
        return isOpen
                ? switch(facing) {
                    case NORTH -> NORTH_SHAPE_OPEN;
                    case SOUTH -> SOUTH_SHAPE_OPEN;
                    case EAST -> EAST_SHAPE_OPEN;
                    case WEST -> WEST_SHAPE_OPEN;
                    default -> SHAPE_CLOSED;
                } : SHAPE_CLOSED;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Faces the player and is forced closed on placement, whatever the default state says.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_()).m_61124_(OPEN, false);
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
        pBuilder.m_61104_(FACING, OPEN);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            boolean isOpen = state.m_61143_(OPEN);
            // The new state stores the inverted flag, and flag 3 both updates neighbours and sends
            // the change to clients.
            level.m_7731_(pos, state.m_61124_(OPEN, !isOpen), 3);
            // The sound is chosen from the old value: isOpen being true means the locker is now
            // closing.
            level.m_5594_(null, pos, isOpen ? SoundEvents.f_12055_ : SoundEvents.f_12056_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        // Returns SUCCESS on the client and CONSUME on the server, so both sides report the click
        // as handled while only the server changes the block.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
