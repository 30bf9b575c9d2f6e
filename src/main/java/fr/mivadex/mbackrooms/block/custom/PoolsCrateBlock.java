/*
 * Defines a crate block that faces a horizontal direction and can be opened once. Using an
 * unopened crate plays an opening sound, sets its ACTIVATED flag, drops one item picked by weight
 * from the loot list LootConfigLoader returns, and shows a puff of white dust above it; later uses
 * do nothing because the flag stays set. The collision shape is a full block for every facing, and
 * rotation and mirroring only transform FACING.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.config.LootConfigLoader;
import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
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
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3f;

public class PoolsCrateBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Marks a crate as opened; it starts false, the use handler sets it to true and nothing here
     * resets it, so loot is given at most once per placed crate.
     */
    public static final BooleanProperty ACTIVATED = BooleanProperty.m_61465_("activated");

    public PoolsCrateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(ACTIVATED, false));
    }

    /**
     * Both shapes are the full 16x16x16 cube, so the facing switch below returns the same geometry
     * for every direction.
     */
    private static final VoxelShape SHAPE_NS = Block.m_49796_(
            0.0D, 0.0D, 0.0D,
            16.0D, 16.0D, 16.0D
    );

    private static final VoxelShape SHAPE_EW = Block.m_49796_(
            0.0D, 0.0D, 0.0D,
            16.0D, 16.0D, 16.0D
    );

    @Override
    public VoxelShape m_5940_(
            BlockState state,
            BlockGetter level,
            BlockPos pos,
            CollisionContext context
    ) {
        Direction facing = state.m_61143_(FACING);

        return switch (facing) {
            case NORTH, SOUTH -> SHAPE_NS;
            case EAST, WEST -> SHAPE_EW;
            default -> SHAPE_NS;
        };
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces opposite to the direction the placement context reports, with ACTIVATED keeping
        // its default false.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ACTIVATED);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only an unopened crate reacts: sound, state change, loot and dust happen together and
        // return SUCCESS, while an opened crate returns PASS.
        if (!state.m_61143_(ACTIVATED)) {
            level.m_5594_(null, pos, ModSounds.POOLS_CRATE_OPENING.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            // Stores the opened state with update flag 3 before any loot spawns.
            level.m_7731_(pos, state.m_61124_(ACTIVATED, true), 3);
            spawnItems(level, pos);
            spawnDustParticles(level, pos);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    private void spawnItems(Level level, BlockPos pos) {
        Random random = new Random();
        // Loot list for key 1; each entry's rarity serves as its weight in the pick below.
        List<LootConfigLoader.DropEntry> drops = LootConfigLoader.loadSpecificLoot(1);

        float totalRarity = 0.0f;
        for (LootConfigLoader.DropEntry entry : drops) {
            totalRarity += entry.rarity;
        }

        // Allows one attempt per entry; an attempt repeats only when the chosen entry fails, and
        // an empty list gives zero attempts, sending control straight to the error item.
        final int maxAttempts = drops.size();
        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            // Weighted pick: with rarities 1 and 3, totalRarity is 4; a roll of 2.5 passes the
            // first entry (cumul 1) and stops at the second (cumul 4), so the second entry wins
            // three times in four.
            float rand = random.nextFloat() * totalRarity;
            float cumul = 0.0f;
            LootConfigLoader.DropEntry candidate = null;

            for (LootConfigLoader.DropEntry entry : drops) {
                cumul += entry.rarity;
                if (rand <= cumul) {
                    candidate = entry;
                    break;
                }
            }

            // No entry reached the roll, so this attempt is spent without a drop.
            if (candidate == null) continue;

            try {
                ItemStack stack = candidate.getItemStack();
                // An empty stack is thrown so it goes through the same catch as other failures,
                // which logs it and lets the loop try another pick.
                if (stack.m_41619_()) throw new IllegalArgumentException("ItemStack vide");

                // Unique entries drop one item, others 1 to 3, since nextInt(3) yields 0 to 2.
                int amount = candidate.unique ? 1 : 1 + random.nextInt(3);
                stack.m_41764_(amount);
                // Spawns one block above the crate at a random x and z inside its footprint.
                ItemEntity entity = new ItemEntity(level,
                        pos.m_123341_() + random.nextFloat(),
                        pos.m_123342_() + 1.0f,
                        pos.m_123343_() + random.nextFloat(),
                        stack
                );
                level.m_7967_(entity);
                // Stops after the first successful drop, so a crate gives at most one item entity.
                return;

            } catch (Exception e) {
                BackroomsMod.LOGGER.warn("[Loot] loot invalide (skip) : " + candidate.item + " → " + e.getMessage());
            }
        }

        // Reached only when every attempt failed or the list was empty: logs an error and drops an
        // f_41940_ stack named with a dash styled with the mod's "icons" resource, followed by a
        // yellow error message.
        var errorIcon = Component.m_237113_("-")
                .m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
        var errorMsg = Component.m_237119_()
                .m_7220_(errorIcon)
                .m_130946_(" §eError while loading cardboard loots.§r");

        BackroomsMod.LOGGER.error("[Loot] Aucun loot valide");
        level.m_7967_(new ItemEntity(
                level,
                pos.m_123341_() + random.nextFloat(),
                pos.m_123342_() + 1.0f,
                pos.m_123343_() + random.nextFloat(),
                new ItemStack(Items.f_41940_).m_41714_(errorMsg)
        ));
    }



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

    private void spawnDustParticles(Level level, BlockPos pos) {
        Random random = new Random();
        // Twenty white dust particles of scale 1 with zero velocity; x and z offsets stay within
        // 0.25 of the block center and the y offset adds 0.5 to 1.0 to it, so the particles appear
        // from the top face up to half a block above.
        Vector3f dustColor = new Vector3f(1.0F, 1.0F, 1.0F);

        for (int i = 0; i < 20; i++) {
            double xOffset = (random.nextFloat() - 0.5) * 0.5;
            double yOffset = 0.5 + random.nextFloat() * 0.5;
            double zOffset = (random.nextFloat() - 0.5) * 0.5;

            level.m_7106_(
                    new DustParticleOptions(dustColor, 1.0F),
                    pos.m_123341_() + 0.5 + xOffset,
                    pos.m_123342_() + 0.5 + yOffset,
                    pos.m_123343_() + 0.5 + zOffset,
                    0.0, 0.0, 0.0
            );
        }
    }


}
