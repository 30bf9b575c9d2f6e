/*
 * A directional block that owns an UpgradingStationBlockEntity and lets a player store one hazmat
 * armour piece, feed it Items.f_42416_ and take the armour back. m_6227_ reads the block entity at
 * the clicked position and branches on the held stack. An empty hand withdraws stored armour, a
 * hazmat piece is stored if the slot is free, and Items.f_42416_ is added one at a time through
 * addIron until the entity reports it is ready, at which point upgradeArmor runs with a sound and
 * particles. FACING is set on placement, rotation and mirroring and selects one of four outline
 * shapes.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.block.be.UpgradingStationBlockEntity;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.sound.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

public class UpgradingStationBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A new entity is created for each block position; it holds the armour and upgrade state
        // that m_6227_ queries.
        return new UpgradingStationBlockEntity(pos, state);
    }

    public UpgradingStationBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * This outline reaches beyond one cell, with x running from -16 to 16 and y up to about 31.68;
     * its first two boxes have equal minimum and maximum x, so they are flat.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83124_(Block.m_49796_(15.0, 16.67878, 14.03284, 15.0, 31.67878, 18.03284),
            Block.m_49796_(-15.0, 16.67878, 14.03284, -15.0, 31.67878, 18.03284),
            Block.m_49796_(-16., 16., 14., 16., 27., 16.),
            Block.m_49796_(-16., 0., 0., -3., 14., 16.),
            Block.m_49796_(-3., 2., 1., 15., 14., 15.),
            Block.m_49796_(-3., 0., 0., 16., 2., 16.),
            Block.m_49796_(-16., 14., 0., 16., 16., 16.)
    );

    private static final VoxelShape SHAPE_S = Shapes.m_83124_(Block.m_49796_(1.0, 12.999312914888415, 0.7849098130413488, 1.0, 27.999312914888414, 4.784909813041349),
            Block.m_49796_(31.0, 12.999312914888415, 0.7849098130413488, 31.0, 27.999312914888414, 4.784909813041349),
            Block.m_49796_(0., 16., 0.0328400000000002, 32., 27., 2.03284),
            Block.m_49796_(19., 0., 0.0328400000000002, 32., 14., 16.03284),
            Block.m_49796_(1., 2., 1.0328400000000002, 19., 14., 15.03284),
            Block.m_49796_(0., 0., 0.0328400000000002, 19., 2., 16.03284),
            Block.m_49796_(0., 14., 0.0328400000000002, 32., 16., 16.03284)
    );

    private static final VoxelShape SHAPE_E = Shapes.m_83124_(Block.m_49796_(11.106510186958651, 12.999312914888415, 0.8914200000000001, 15.106510186958651, 27.999312914888414, 0.8914200000000001),
            Block.m_49796_(11.106510186958651, 12.999312914888415, 30.89142, 15.106510186958651, 27.999312914888414, 30.89142),
            Block.m_49796_(13.85858, 16., -0.1085799999999999, 15.85858, 27., 31.89142),
            Block.m_49796_(-0.1414200000000001, 0., 18.89142, 15.85858, 14., 31.89142),
            Block.m_49796_(0.8585799999999999, 2., 0.8914200000000001, 14.85858, 14., 18.89142),
            Block.m_49796_(-0.1414200000000001, 0., -0.1085799999999999, 15.85858, 2., 18.89142),
            Block.m_49796_(-0.1414200000000001, 14., -0.1085799999999999, 15.85858, 16., 31.89142)
    );

    private static final VoxelShape SHAPE_W = Shapes.m_83124_(Block.m_49796_(0.8934898130413487, 12.999312914888415, 15.14142, 4.893489813041349, 27.999312914888414, 15.14142),
            Block.m_49796_(0.1414200000000001, 16., -15.858579999999996, 2.14142, 27., 16.14142),
            Block.m_49796_(0.1414200000000001, 0., -15.858579999999996, 16.14142, 14., -2.85858),
            Block.m_49796_(1.14142, 2., -2.85858, 15.14142, 14., 15.14142),
            Block.m_49796_(0.1414200000000001, 0., -2.85858, 16.14142, 2., 16.14142),
            Block.m_49796_(0.1414200000000001, 14., -15.858579999999996, 16.14142, 16., 16.14142)
    );

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction facing = pState.m_61143_(FACING);
        // The pairing is crosswise: EAST returns SHAPE_W and WEST returns SHAPE_E, while NORTH and
        // any other value fall through to SHAPE_N.
        return switch (facing) {
            case SOUTH -> SHAPE_S;
            case EAST -> SHAPE_W;
            case WEST -> SHAPE_E;
            default -> SHAPE_N;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is set to m_122424_ of the context's m_8125_ direction, as in placement
        // elsewhere.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING is rewritten, by passing it through m_55954_.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registering FACING here lets placement, rotation, mirroring and shape selection read and
        // set it.
        pBuilder.m_61104_(FACING);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity be = level.m_7702_(pos);
        // Without the expected entity type at pos, the click is passed on and nothing changes.
        if (!(be instanceof UpgradingStationBlockEntity tile)) {
            return InteractionResult.PASS;
        }
        ItemStack handItem = player.m_21120_(hand);
        // When m_41619_ holds for the held stack, this branch can only withdraw armour; with
        // nothing stored it returns PASS.
        if (handItem.m_41619_()) {
            if (tile.hasArmor()) {
                ItemStack armor = tile.removeArmor();
                // A full inventory gets the armour dropped at the player's feet instead.
                if (!player.m_36356_(armor)) {
                    player.m_36176_(armor, false);
                }
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        }
        // A hazmat piece is stored only while the slot is free, and m_41620_(1) takes one item off
        // the held stack; with the slot taken, CONSUME is returned and nothing changes.
        if (isHazmatArmor(handItem)) {
            if (!tile.hasArmor()) {
                tile.setArmor(handItem.m_41620_(1));
                // The pitch is 0.8 plus up to 0.4 from the random float; a draw of 0.5 gives 1.0.
                float pitch = 0.8f + level.f_46441_.m_188501_() * 0.4f;
                level.m_5594_(null, pos, SoundEvents.f_11678_, SoundSource.BLOCKS, 1.0f, pitch);
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.CONSUME;
        }
        if (handItem.m_41720_() == Items.f_42416_) {
            if (tile.hasArmor()) {
                // Stored armour that is none of the four hazmat items gets the iron sound but
                // FAIL, and the held stack is left alone.
                if (!isHazmatArmor(tile.getArmorItem())) {
                    float pitch = 1.0f + level.f_46441_.m_188501_() * 0.2f;
                    level.m_5594_(null, pos, ModSounds.ADDING_IRON.get(), SoundSource.BLOCKS, 0.5f, pitch);
                    return InteractionResult.FAIL;
                }
                // The held stack shrinks only after addIron returns true; when it returns false
                // nothing is taken, yet SUCCESS is still returned below.
                if (tile.addIron()) {
                    handItem.m_41774_(1);

                    float pitch = 1.0f + level.f_46441_.m_188501_() * 0.2f;
                    level.m_5594_(null, pos, ModSounds.ADDING_IRON.get(), SoundSource.BLOCKS, 0.5f, pitch);

                    // Checked right after the addition, so the item that completes the requirement
                    // triggers the upgrade on the same click; the upgrade sound reuses the pitch
                    // drawn for the iron sound.
                    if (tile.isReadyToUpgrade()) {
                        tile.upgradeArmor();
                        level.m_5594_(null, pos, SoundEvents.f_11668_, SoundSource.BLOCKS, 0.8f, pitch);
                        // Five particles start at pos + (0.5, 1.2, 0.5); horizontal speeds are (r
                        // - 0.5) * 1.1 and vertical speed is r * 1.1, so r = 0.5 gives 0 sideways
                        // and 0.55 up.
                        if (level.f_46443_) {
                            for (int i = 0; i < 5; ++i) {
                                level.m_7106_(ParticleTypes.f_123790_,
                                        pos.m_123341_() + 0.5,
                                        pos.m_123342_() + 1.2,
                                        pos.m_123343_() + 0.5,
                                        (level.f_46441_.m_188500_() - 0.5) * 1.1,
                                        level.f_46441_.m_188500_() * 1.1,
                                        (level.f_46441_.m_188500_() - 0.5) * 1.1);
                            }
                        }
                    }
                }
                return InteractionResult.SUCCESS;
            } else {
                // Holding Items.f_42416_ with no stored armour passes the click on.
                return InteractionResult.PASS;
            }
        }
        return InteractionResult.PASS;
    }

    private boolean isHazmatArmor(ItemStack stack) {
        // Compares only the stack's item with the four registered hazmat items; the stack's count
        // plays no part.
        return stack.m_41720_() == ModItems.HAZMAT_HELMET.get()
                || stack.m_41720_() == ModItems.HAZMAT_CHESTPLATE.get()
                || stack.m_41720_() == ModItems.HAZMAT_LEGGINGS.get()
                || stack.m_41720_() == ModItems.HAZMAT_BOOTS.get();
    }
}
