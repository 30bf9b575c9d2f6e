/*
 * Crate block with a facing and an activated state that drops one armour piece the first time it
 * is used. m_6227_ checks ACTIVATED. On an unused crate it plays three sounds, stores the
 * activated state, then calls spawnItems and spawnDustParticles. An activated crate returns PASS
 * and does nothing. spawnItems picks its pool by comparing the level key with ModLevelGetter and
 * draws one entry by weighted roll over the DropEntry weights. The shape switches between two
 * precomputed boxes depending on whether the facing lies on the north–south or east–west axis.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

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

public class ArmorCrateBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty ACTIVATED = BooleanProperty.m_61465_("activated");

    /**
     * These are relative weights, not probabilities: each is divided by the sum of the weights in
     * the chosen pool.
     */
    private float uncommon = 0.12f;
    private float rare = 0.1f;
    private float legendary = 0.02f;

    public ArmorCrateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A newly created crate faces north and is not yet activated.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(ACTIVATED, false));
    }

    /**
     * Facing north or south, the body spans x from -8.2 to 24.2, about twice the 0 to 16 range
     * used on z, with two thin slabs near x -5 and 21 reaching the ground.
     */
    private static final VoxelShape SHAPE_NS = Shapes.m_83124_(
            Block.m_49796_(-8.2, 0.55, -0.1999999999999993, 24.2, 10.95, 16.2),
            Block.m_49796_(-6.25, 0.0, -1.0, -4.25, 11.5, 17.0),
            Block.m_49796_(20.25, 0.0, -1.0, 22.25, 11.5, 17.0)
    );

    /**
     * The same shape with x and z swapped, for east and west facings.
     */
    private static final VoxelShape SHAPE_EW = Shapes.m_83124_(
            Block.m_49796_(-0.2, 0.55, -8.2, 16.2, 10.95, 24.2),
            Block.m_49796_(-1.0, 0.0, -6.25, 17.0, 11.5, -4.25),
            Block.m_49796_(-1.0, 0.0, 20.25, 17.0, 11.5, 22.25)
    );

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        return switch (facing) {
            case NORTH, SOUTH -> SHAPE_NS;
            case EAST, WEST -> SHAPE_EW;
            // Any other facing falls back to the north–south shape.
            default -> SHAPE_NS;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Stores the opposite of the direction given by the placement context.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotating and mirroring only remap FACING, so ACTIVATED survives structure transforms
        // unchanged.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ACTIVATED);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only an unused crate reacts; the activated state is stored before the drop, so each
        // crate gives a single roll.
        if (!state.m_61143_(ACTIVATED)) {
            level.m_5594_(null, pos, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.0f, 1.0f);
            level.m_5594_(null, pos, SoundEvents.f_12010_, SoundSource.BLOCKS, 1.0f, 1.0f);
            level.m_5594_(null, pos, SoundEvents.f_11794_, SoundSource.BLOCKS, 1.0f, 2.0f);
            level.m_7731_(pos, state.m_61124_(ACTIVATED, true), 3);
            spawnItems(level, pos);
            spawnDustParticles(level, pos);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    private void spawnItems(Level level, BlockPos pos) {
        // A new Random is made on every call.
        Random random = new Random();
        DropEntry[] possibleItems = null;
        if(level.m_46472_().equals(ModLevelGetter.getLevelPools())) { //In the Pools: scuba hazmat pieces
            possibleItems = new DropEntry[]{
                    new DropEntry(new ItemStack(ModItems.SCUBA_HAZMAT_HELMET.get()), uncommon),
                    new DropEntry(new ItemStack(ModItems.SCUBA_HAZMAT_CHESTPLATE.get()), uncommon),
                    new DropEntry(new ItemStack(ModItems.SCUBA_HAZMAT_LEGGINGS.get()), uncommon),
                    new DropEntry(new ItemStack(ModItems.SCUBA_HAZMAT_BOOTS.get()), uncommon)
            };
        } else if(level.m_46472_().equals(ModLevelGetter.getLevelOne())) { //In Level One: hazmat and reinforced hazmat pieces
            possibleItems = new DropEntry[]{
                    new DropEntry(new ItemStack(ModItems.HAZMAT_HELMET.get()), uncommon),
                    new DropEntry(new ItemStack(ModItems.HAZMAT_CHESTPLATE.get()), uncommon),
                    new DropEntry(new ItemStack(ModItems.HAZMAT_LEGGINGS.get()), uncommon),
                    new DropEntry(new ItemStack(ModItems.HAZMAT_BOOTS.get()), uncommon),
                    new DropEntry(new ItemStack(ModItems.REINFORCED_HAZMAT_HELMET.get()), legendary),
                    new DropEntry(new ItemStack(ModItems.REINFORCED_HAZMAT_CHESTPLATE.get()), legendary),
                    new DropEntry(new ItemStack(ModItems.REINFORCED_HAZMAT_LEGGINGS.get()), legendary),
                    new DropEntry(new ItemStack(ModItems.REINFORCED_HAZMAT_BOOTS.get()), legendary),
            };
        } else { //Everywhere else: hazmat pieces
            possibleItems = new DropEntry[]{
                    new DropEntry(new ItemStack(ModItems.HAZMAT_HELMET.get()), uncommon),
                    new DropEntry(new ItemStack(ModItems.HAZMAT_CHESTPLATE.get()), uncommon),
                    new DropEntry(new ItemStack(ModItems.HAZMAT_LEGGINGS.get()), uncommon),
                    new DropEntry(new ItemStack(ModItems.HAZMAT_BOOTS.get()), uncommon)
            };
        }

        // Pool totals are 4 x 0.12 = 0.48 in the Pools and elsewhere, and 4 x 0.12 + 4 x 0.02 =
        // 0.56 in Level One.
        float totalRarity = 0f;
        for (DropEntry entry : possibleItems) {
            totalRarity += entry.rarity;
        }

        // Walks the running sum until it passes the roll, e.g. in Level One a roll of 0.50 passes
        // 0.12, 0.24, 0.36 and 0.48 and lands on the reinforced helmet at 0.50; each plain piece
        // there has 0.12 / 0.56 ≈ 21% chance and each reinforced piece ≈ 3.6%.
        float randomValue = random.nextFloat() * totalRarity;
        float cumulativeRarity = 0f;

        for (DropEntry entry : possibleItems) {
            cumulativeRarity += entry.rarity;
            if (randomValue <= cumulativeRarity) {
                int quantity = 1;
                // A new stack of one is made from the entry's item, so the pool's stacks are never
                // handed out.
                ItemStack selectedItem = new ItemStack(entry.item.m_41720_(), quantity);
                // The item appears one block above the crate at a random spot within its
                // footprint, and the method returns after this single drop.
                level.m_7967_(new ItemEntity(level, pos.m_123341_() + random.nextFloat(), pos.m_123342_() + 1f, pos.m_123343_() + random.nextFloat(), selectedItem));
                return;
            }
        }
    }


    /**
     * Pairs a candidate stack with its relative weight for the roll in spawnItems.
     */
    private static class DropEntry {
        public final ItemStack item;
        public final float rarity;
        public DropEntry(ItemStack item, float rarity) {
            this.item = item;
            this.rarity = rarity;
        }
    }

    private void spawnDustParticles(Level level, BlockPos pos) {
        Random random = new Random();
        // Twenty grey dust particles with zero velocity, placed within 0.25 of the block centre on
        // x and z and between 0.3 and 0.8 above the block's base.
        for (int i = 0; i < 20; i++) {
            double x = pos.m_123341_() + 0.5 + (random.nextFloat() * 0.5 - 0.25);
            double y = pos.m_123342_() - 0.2 + (0.5 + random.nextFloat() * 0.5);
            double z = pos.m_123343_() + 0.5 + (random.nextFloat() * 0.5 - 0.25);
            level.m_7106_(
                    new DustParticleOptions(new Vector3f(0.4f, 0.4f, 0.4f), 1.0f),
                    x, y, z,
                    0.0, 0.0, 0.0
            );
        }
    }
}
