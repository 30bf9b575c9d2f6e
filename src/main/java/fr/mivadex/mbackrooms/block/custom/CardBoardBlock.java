/*
 * Defines a box block that, on its first use, plays an opening sound, marks itself ACTIVATED,
 * drops one random item and puffs white dust. Later uses pass. The loot list comes from
 * LootConfigLoader.loadSpecificLoot(0), and an entry is picked by a weighted draw over each
 * entry's rarity. A failed pick leads to another draw, up to once per entry, and a named error
 * item is dropped if none succeeds. FACING follows placement, rotation and mirroring, though both
 * of its shapes are the full cube.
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
import net.minecraft.network.chat.MutableComponent;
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

public class CardBoardBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty ACTIVATED = BooleanProperty.m_61465_("activated");
    private float normal_blocks = 0.5f;
    private float minerals = 0.3f;
    private float food = 0.2f;
    private float misc = 0.1f;
    private float tools = 0.02f;
    private float uncommon = 0.12f;
    private float rare = 0.1f;
    private float legendary = 0.02f;

    /**
     * New states start facing NORTH and unopened, so a box only drops loot after it is used.
     */
    public CardBoardBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(ACTIVATED, false));
    }

    /**
     * Both shapes are the same full cube, so the switch below gives the same outline for every
     * facing.
     */
    private static final VoxelShape SHAPE_NS = Block.m_49796_(0, 0, 0, 16, 16, 16);
    private static final VoxelShape SHAPE_EW = Block.m_49796_(0, 0, 0, 16, 16, 16);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction dir = pState.m_61143_(FACING);

        return switch (dir) {
            case NORTH, SOUTH -> SHAPE_NS;
            case EAST, WEST -> SHAPE_EW;
            default -> SHAPE_NS;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_()
                .m_61124_(FACING, pContext.m_8125_().m_122424_());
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
        pBuilder.m_61104_(FACING, ACTIVATED);
    }

    /**
     * Only an unopened box reacts. ACTIVATED is set before the loot spawns, so any later use
     * returns PASS and the box can never drop twice.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pState.m_61143_(ACTIVATED)) {
            pLevel.m_5594_(null, pPos, ModSounds.CARDBOARD_OPENING.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            pLevel.m_7731_(pPos, pState.m_61124_(ACTIVATED, true), 3);
            spawnItems(pLevel, pPos);
            spawnDustParticles(pLevel, pPos);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * The draw sums every rarity, picks rand in [0, total) and walks a running sum until it
     * reaches rand. For example, with rarities 0.5, 0.3 and 0.2 and rand 0.65, the sum is 0.5
     * after the first entry and 0.8 after the second, so the second entry is chosen.
     */
    private void spawnItems(Level pLevel, BlockPos pPos) {
        Random random = new Random();
        List<LootConfigLoader.DropEntry> drops = LootConfigLoader.loadSpecificLoot(0);

        float totalRarity = 0f;
        for (LootConfigLoader.DropEntry entry : drops) totalRarity += entry.rarity;

        // There is one draw per entry at most. Each draw is a fresh weighted pick, so a broken
        // entry can be drawn again. An empty list gives zero attempts and goes straight to the
        // fallback.
        int maxAttempts = drops.size();
        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            float rand = random.nextFloat() * totalRarity;
            float cumul = 0f;
            LootConfigLoader.DropEntry candidate = null;
            for (LootConfigLoader.DropEntry entry : drops) {
                cumul += entry.rarity;
                if (rand <= cumul) {
                    candidate = entry;
                    break;
                }
            }

            // candidate stays null only when no running sum reaches rand, and that attempt is then
            // used up without dropping anything.
            if (candidate != null) {
                try {
                    ItemStack stack = candidate.getItemStack();
                    // An empty stack is turned into an exception so that it is logged and retried
                    // like any other failure.
                    if (stack.m_41619_()) throw new IllegalArgumentException("ItemStack vide");

                    // Unique entries drop exactly one item; the others drop 1 to 3, since
                    // nextInt(3) gives 0 to 2.
                    int amount = candidate.unique ? 1 : random.nextInt(3) + 1;
                    stack.m_41764_(amount);

                    // The item appears at a random x and z within the block's column, one block
                    // above its base.
                    pLevel.m_7967_(new ItemEntity(
                            pLevel,
                            pPos.m_123341_() + random.nextFloat(),
                            pPos.m_123342_() + 1.0f,
                            pPos.m_123343_() + random.nextFloat(),
                            stack
                    ));
                    return; // succès : on s’arrête
                } catch (Exception e) {
                    BackroomsMod.LOGGER.warn("[Loot] loot invalide (skip) : " + candidate.item + " → " + e.getMessage());
                }
            }
        }

        // Fallback si aucun loot n'a pu être généré
        MutableComponent errorIcon = Component.m_237113_("-")
                .m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
        // This point is reached only when every attempt failed or the list was empty. The player
        // then gets a visible error item instead of nothing.
        MutableComponent errorMsg = Component.m_237119_()
                .m_7220_(errorIcon)
                .m_130946_(" §eError while loading cardboard loots.§r");

        BackroomsMod.LOGGER.error("[Loot] Aucun loot valide");
        // The fallback stack carries errorMsg as its name, built from the icon glyph plus a
        // coloured text.
        pLevel.m_7967_(new ItemEntity(
                pLevel,
                pPos.m_123341_() + random.nextFloat(),
                pPos.m_123342_() + 1.0f,
                pPos.m_123343_() + random.nextFloat(),
                new ItemStack(Items.f_41940_).m_41714_(errorMsg)
        ));
    }




    /**
     * Pairs a stack with a draw weight and a flag for single drops, the same three values the draw
     * reads from its entries.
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

    /**
     * Twenty white particles of scale 1 and zero speed are spawned around the block centre. The x
     * and z offsets are in [-0.25, 0.25) and y is raised by 0.5 to 1.0, so the dust sits 1.0 to
     * 1.5 above the block base.
     */
    private void spawnDustParticles(Level pLevel, BlockPos pPos) {
        Random random = new Random();
        Vector3f color = new Vector3f(1.0f, 1.0f, 1.0f);
        for (int i = 0; i < 20; i++) {
            double xOffset = random.nextFloat() * 0.5 - 0.25;
            double yOffset = 0.5 + random.nextFloat() * 0.5;
            double zOffset = random.nextFloat() * 0.5 - 0.25;
            pLevel.m_7106_(new DustParticleOptions(color, 1.0f), pPos.m_123341_() + 0.5 + xOffset, pPos.m_123342_() + 0.5 + yOffset, pPos.m_123343_() + 0.5 + zOffset, 0.0, 0.0, 0.0);
        }
    }
}
