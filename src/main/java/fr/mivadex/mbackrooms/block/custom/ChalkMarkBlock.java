/*
 * Defines a thin chalk mark that can sit on any of the six faces, holding a facing, a symbol and a
 * dye colour in its state. It can only be placed while the player holds a ChalkItem, and placing
 * it applies m_41622_ to that stack. Using the mark again with a chalk steps the symbol to the
 * next value and plays one of four chalk sounds. On the server, using it without a chalk fails.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.item.custom.chalks.ChalkItem;
import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ChalkMarkBlock extends Block {
    /**
     * A single generator is shared by all instances and used only to pick the chalk sound.
     */
    private static final Random random = new Random();

    /**
     * One of these four sounds is picked at random each time the symbol changes.
     */
    private static final List<SoundEvent> CHALK_SOUNDS = Arrays.asList(
            ModSounds.CHALK_1.get(),
            ModSounds.CHALK_2.get(),
            ModSounds.CHALK_3.get(),
            ModSounds.CHALK_4.get()
    );

    /**
     * All six directions are allowed, unlike a horizontal-only facing, so marks can go on floors
     * and ceilings too.
     */
    public static final DirectionProperty FACING = DirectionProperty.m_61549_("facing", Direction.values());
    public static final EnumProperty<Symbol> SYMBOL = EnumProperty.m_61587_("symbol", ChalkMarkBlock.Symbol.class);
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.m_61587_("color", DyeColor.class);

    /**
     * The declaration order is the cycle order used on interaction, so adding or reordering
     * constants changes which symbol follows which.
     */
    public enum Symbol implements StringRepresentable {
        NONE("none"),
        CROSS("cross"),
        ARROW_NORTH("arrow_north"),
        ARROW_SOUTH("arrow_south"),
        ARROW_EAST("arrow_east"),
        ARROW_WEST("arrow_west");

        private final String name;

        Symbol(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }
    }

    /**
     * Marks start facing UP, blank (NONE) and WHITE. Nothing shown here changes COLOR after that.
     */
    public ChalkMarkBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.UP)
                .m_61124_(SYMBOL, Symbol.NONE)
                .m_61124_(COLOR, DyeColor.WHITE));
    }

    /**
     * Each facing gives a slab two units thick, filling the full face on one side of the block.
     * For example, UP covers y 0 to 2, and NORTH covers z 14 to 16. All six directions are listed,
     * so the default branch only satisfies the switch.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        switch (facing) {
            case DOWN: return Block.m_49796_(0, 14, 0, 16, 16, 16);
            case UP: return Block.m_49796_(0, 0, 0, 16, 2, 16);
            case SOUTH: return Block.m_49796_(0, 0, 0, 16, 16, 2);
            case NORTH: return Block.m_49796_(0, 0, 14, 16, 16, 16);
            case WEST: return Block.m_49796_(14, 0, 0, 16, 16, 16);
            case EAST: return Block.m_49796_(0, 0, 0, 2, 16, 16);
            default: return super.m_5940_(state, worldIn, pos, context);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, SYMBOL, COLOR);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The chalk is checked in the hand the context names, and that same hand is passed to the
        // break callback.
        if (context.m_43723_() != null && context.m_43723_().m_21120_(context.m_43724_()).m_41720_() instanceof ChalkItem) {
            Player player = context.m_43723_();
            ItemStack chalkItemStack = player.m_21120_(context.m_43724_());
            chalkItemStack.m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
            return this.m_49966_().m_61124_(FACING, context.m_43719_());
        }
        // Without a player holding chalk, no state is returned, so nothing is placed.
        return null;
    }

    /**
     * Only the server changes state or plays sounds. The client returns CONSUME whatever the
     * player holds.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            if (player.m_21120_(hand).m_41720_() instanceof ChalkItem) {
                Symbol current = state.m_61143_(SYMBOL);
                // The symbol wraps around through the modulo. For example, ARROW_WEST has ordinal
                // 5, and (5 + 1) % 6 = 0 gives NONE.
                Symbol next = Symbol.values()[(current.ordinal() + 1) % Symbol.values().length];
                level.m_7731_(pos, state.m_61124_(SYMBOL, next), 3);
                SoundEvent randomSound = CHALK_SOUNDS.get(random.nextInt(CHALK_SOUNDS.size()));
                level.m_5594_(null, pos, randomSound, SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.FAIL;
            }
        }
        return InteractionResult.CONSUME;
    }
}
