/*
 * A lootable bag block that faces a horizontal direction and can be opened exactly once. Its state
 * holds FACING and ACTIVATED, and the collision outline depends only on the axis of FACING. The
 * first use plays two sounds and sets ACTIVATED. It then drops one weighted random stack above the
 * bag and shows a small cloud of gray dust. Every later use does nothing.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.item.ModItems;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

import org.joml.Vector3f;

public class DuffleBagBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Once true, the bag ignores further use; m_7926_ registers it alongside FACING.
     */
    public static final BooleanProperty ACTIVATED = BooleanProperty.m_61465_("activated");

    public DuffleBagBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The bag starts facing NORTH and not yet opened.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(ACTIVATED, false));
    }

    /**
     * Thirty boxes, each reaching from 0 to 6 on y, trace the bag across the cell floor; SHAPE_E
     * holds a second set of thirty boxes.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83124_(Block.m_49796_(10, 0, 0, 12, 6, 2),
            Block.m_49796_(4, 0, 14, 6, 6, 16),
            Block.m_49796_(14, 0, 4, 16, 6, 6),
            Block.m_49796_(8, 0, 5, 15, 6, 7),
            Block.m_49796_(7, 0, 6, 14, 6, 8),
            Block.m_49796_(6, 0, 7, 13, 6, 9),
            Block.m_49796_(5, 0, 8, 12, 6, 10),
            Block.m_49796_(4, 0, 9, 11, 6, 11),
            Block.m_49796_(3, 0, 10, 10, 6, 12),
            Block.m_49796_(2, 0, 11, 9, 6, 13),
            Block.m_49796_(6, 0, 12, 8, 6, 14),
            Block.m_49796_(5, 0, 13, 7, 6, 15),
            Block.m_49796_(2.5, 0, 12.5, 4.5, 6, 14.5),
            Block.m_49796_(1.5, 0, 11.5, 3.5, 6, 13.5),
            Block.m_49796_(0.75, 0, 10.75, 2.75, 6, 12.75),
            Block.m_49796_(3.25, 0, 12.25, 5.25, 6, 15.25),
            Block.m_49796_(9.5, 0, 1.5, 13.5, 6, 3.5),
            Block.m_49796_(12.5, 0, 2.5, 14.5, 6, 4.5),
            Block.m_49796_(8.25, 0, 3.25, 15.25, 6, 5.25),
            Block.m_49796_(10.75, 0, 0.75, 12.75, 6, 2.75),
            Block.m_49796_(9, 0, 1, 11, 6, 3),
            Block.m_49796_(8, 0, 2, 10, 6, 4),
            Block.m_49796_(7, 0, 3, 9, 6, 5),
            Block.m_49796_(6, 0, 4, 8, 6, 6),
            Block.m_49796_(5, 0, 5, 7, 6, 7),
            Block.m_49796_(4, 0, 6, 6, 6, 8),
            Block.m_49796_(3, 0, 7, 5, 6, 9),
            Block.m_49796_(2, 0, 8, 4, 6, 10),
            Block.m_49796_(1, 0, 9, 3, 6, 11),
            Block.m_49796_(0, 0, 10, 2, 6, 12));

    private static final VoxelShape SHAPE_E = Shapes.m_83124_(
            Block.m_49796_(0, 0, 4, 2, 6, 6),
            Block.m_49796_(14, 0, 10, 16, 6, 12),
            Block.m_49796_(4, 0, 0, 6, 6, 2),
            Block.m_49796_(5, 0, 1, 7, 6, 8),
            Block.m_49796_(6, 0, 2, 8, 6, 9),
            Block.m_49796_(7, 0, 3, 9, 6, 10),
            Block.m_49796_(8, 0, 4, 10, 6, 11),
            Block.m_49796_(9, 0, 5, 11, 6, 12),
            Block.m_49796_(10, 0, 6, 12, 6, 13),
            Block.m_49796_(11, 0, 7, 13, 6, 14),
            Block.m_49796_(12, 0, 8, 14, 6, 10),
            Block.m_49796_(13, 0, 9, 15, 6, 11),
            Block.m_49796_(12.5, 0, 11.5, 14.5, 6, 13.5),
            Block.m_49796_(11.5, 0, 12.5, 13.5, 6, 14.5),
            Block.m_49796_(10.75, 0, 13.25, 12.75, 6, 15.25),
            Block.m_49796_(12.25, 0, 10.75, 15.25, 6, 12.75),
            Block.m_49796_(1.5, 0, 2.5, 3.5, 6, 6.5),
            Block.m_49796_(2.5, 0, 1.5, 4.5, 6, 3.5),
            Block.m_49796_(3.25, 0, 0.75, 5.25, 6, 7.75),
            Block.m_49796_(0.75, 0, 3.25, 2.75, 6, 5.25),
            Block.m_49796_(1, 0, 5, 3, 6, 7),
            Block.m_49796_(2, 0, 6, 4, 6, 8),
            Block.m_49796_(3, 0, 7, 5, 6, 9),
            Block.m_49796_(4, 0, 8, 6, 6, 10),
            Block.m_49796_(5, 0, 9, 7, 6, 11),
            Block.m_49796_(6, 0, 10, 8, 6, 12),
            Block.m_49796_(7, 0, 11, 9, 6, 13),
            Block.m_49796_(8, 0, 12, 10, 6, 14),
            Block.m_49796_(9, 0, 13, 11, 6, 15),
            Block.m_49796_(10, 0, 14, 12, 6, 16));

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Opposite facings return the same shape, so the outline only changes between the
        // north–south and east–west axes; the default branch covers any other Direction value.
        Direction facing = pState.m_61143_(FACING);
        return switch (facing) {
            case NORTH -> SHAPE_N;
            case SOUTH -> SHAPE_N;
            case EAST -> SHAPE_E;
            case WEST -> SHAPE_E;
            default -> SHAPE_N;
        };
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Only FACING is taken from the context (through m_122424_), so ACTIVATED keeps the value
        // it has in the state from m_49966_.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING, ACTIVATED);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The ACTIVATED check is what makes looting one-time: the first use plays two sounds,
        // marks the state, spawns one drop and a puff of dust, and returns SUCCESS, while every
        // later use returns PASS.
        if (!pState.m_61143_(ACTIVATED)) {
            pLevel.m_5594_(null, pPos, SoundEvents.f_11678_, SoundSource.BLOCKS, 1.0F, 1.0F);
            pLevel.m_5594_(null, pPos, SoundEvents.f_11794_, SoundSource.BLOCKS, 1.0F, 2.0F);
            // The opened state is written with flag value 3 before the drop and the particles are
            // spawned.
            pLevel.m_7731_(pPos, pState.m_61124_(ACTIVATED, true), 3);
            spawnItems(pLevel, pPos);
            spawnDustParticles(pLevel, pPos);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * These are weights, not probabilities: an entry's chance is its weight divided by the sum of
     * all weights in spawnItems, so a larger value means a more frequent drop.
     */
    private float uncommon = .12f;
    private float rare = .10f;
    private float legendary = .02f;

    private void spawnItems(Level pLevel, BlockPos pPos) {
        // A new Random on each call, separate from the level's own generator.
        Random random = new Random();
        // The six weights sum to 0.40 (0.02, 0.12, 0.02, 0.10, 0.12, 0.02 in table order), giving
        // chances of 5%, 30%, 5%, 25%, 30% and 5%.
        DropEntry[] possibleItems = {
                new DropEntry(new ItemStack(ModItems.ALMOND_WATER.get()), legendary, false),
                new DropEntry(new ItemStack(ModItems.WATER_CAN.get()), uncommon, false),
                new DropEntry(new ItemStack(ModItems.JUICE.get()), legendary, false),
                new DropEntry(new ItemStack(ModItems.FOOD_CAN.get()), rare, false),
                new DropEntry(new ItemStack(Items.f_42582_), uncommon, false),
                new DropEntry(new ItemStack(Items.f_42580_), legendary, false)
        };

        // Weighted pick: each entry's chance is its rarity relative to the total
        float totalRarity = 0f;
        for (DropEntry entry : possibleItems) {
            totalRarity += entry.rarity;
        }

        // nextFloat is below 1, so randomValue lies in [0, totalRarity).
        float randomValue = random.nextFloat() * totalRarity;
        float cumulativeRarity = 0f;

        // Example: a randomValue of 0.15 passes the running sums 0.02 and 0.14 and stops at 0.16,
        // which picks juice. The sums are added in the same order as totalRarity, so the last
        // running sum equals the total and some entry is always picked.
        for (DropEntry entry : possibleItems) {
            cumulativeRarity += entry.rarity;
            if (randomValue <= cumulativeRarity) {
                // No entry is marked unique, so every drop is a stack of 1 to 3.
                int quantity = entry.unique ? 1 : random.nextInt(3) + 1;
                // A fresh stack of the chosen item is built here; the table's stack only supplies
                // the item type.
                ItemStack selectedItem = new ItemStack(entry.item.m_41720_(), quantity);
                // The drop appears one unit above the block's base, at a random x and z inside the
                // cell's 0 to 1 range.
                pLevel.m_7967_(new ItemEntity(pLevel, pPos.m_123341_() + random.nextFloat(), pPos.m_123342_() + 1.0F, pPos.m_123343_() + random.nextFloat(), selectedItem));
                return;
            }
        }
    }

    /**
     * A single table row: a template stack, its weight, and whether the drop is capped at one
     * item.
     */
    private static class DropEntry {
        public final ItemStack item;
        public final float rarity;
        public final boolean unique;

        public DropEntry(ItemStack item, float rarity, boolean unique) {
            this.item = item;
            this.rarity = rarity;
            this.unique = unique;
        }
    }

    private void spawnDustParticles(Level pLevel, BlockPos pPos) {
        Random random = new Random();
        var color = new Vector3f(0.4F, 0.4F, 0.4F);

        // Twenty gray dust particles of scale 1.0, all with zero velocity, centered on the block:
        // x and z stray up to 0.25 from the center, and y falls between 0.3 and 0.8 above the
        // block's base.
        for (int i = 0; i < 20; i++) {
            double xOffset = random.nextFloat() * 0.5 - 0.25;
            double yOffset = 0.5 + random.nextFloat() * 0.5;
            double zOffset = random.nextFloat() * 0.5 - 0.25;

            pLevel.m_7106_(new DustParticleOptions(color, 1.0F), pPos.m_123341_() + 0.5 + xOffset, pPos.m_123342_() - 0.2 + yOffset, pPos.m_123343_() + 0.5 + zOffset, 0, 0, 0);
        }
    }
}
