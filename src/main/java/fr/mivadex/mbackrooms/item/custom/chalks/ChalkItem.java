package fr.mivadex.mbackrooms.item.custom.chalks;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.block.custom.ChalkMarkBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A chalk of one colour. Used on a block face, it draws a chalk mark of its colour there. Each
 * mark wears the chalk by one point (ChalkMarkBlock does that), and the chalk breaks after
 * DURABILITY marks.
 */
public class ChalkItem extends Item {
    private static final int DURABILITY = 64;
    private final DyeColor color;

    public ChalkItem(Item.Properties properties, DyeColor color) {
        super(properties.m_41503_(DURABILITY));
        this.color = color;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        BlockPos pos = placeContext.m_8083_();
        // Only an empty or replaceable cell takes a mark.
        if (!level.m_8055_(pos).m_247087_()) {
            return InteractionResult.FAIL;
        }
        // The block's placement state faces the clicked face and wears this chalk.
        BlockState state = ModBlocks.CHALK_MARK_BLOCK.get().m_5573_(placeContext);
        if (state == null) {
            return InteractionResult.FAIL;
        }
        level.m_7731_(pos, state.m_61124_(ChalkMarkBlock.COLOR, color), 3);
        return InteractionResult.CONSUME;
    }
}
