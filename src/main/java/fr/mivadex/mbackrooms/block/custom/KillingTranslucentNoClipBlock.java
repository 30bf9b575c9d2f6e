/*
 * Defines a block built with m_60910_ applied to its properties that damages living entities
 * inside it, and that reports a face between two of these blocks through m_6104_. For players it
 * first checks two player conditions; for other living entities it does not. The damage amount is
 * the value m_21223_ returns for the entity, and the base handling always runs afterwards.
 */
package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class KillingTranslucentNoClipBlock extends Block {
    public KillingTranslucentNoClipBlock(BlockBehaviour.Properties properties) {
        // The properties are changed by m_60910_ before reaching the parent, so every instance is
        // built with that setting.
        super(properties.m_60910_());
    }
    
    @Override
    public boolean m_6104_(BlockState state, BlockState neighborState, Direction direction) {
        // When the neighbour is this same block, true is returned at once; any other neighbour
        // falls back to the parent's answer.
        if(neighborState.m_60713_(this))
            return true;
        else
            return super.m_6104_(state, neighborState, direction);
    }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {

        // Players are tested before the LivingEntity branch on purpose; swapped, that branch would
        // also catch players and skip the two player checks.
        if(entity instanceof Player player){
            if(!player.m_7500_() && !player.m_5833_()){
                // Damage runs only when both m_7500_ and m_5833_ are false; the amount equals
                // m_21223_ for that player, using the source from m_268989_'s sibling m_269425_.
                player.m_6469_(player.m_269291_().m_269425_(), player.m_21223_());
            }
        }
        else if(entity instanceof LivingEntity livingEntity){
            // Non-player living entities get damage from a different source, with no checks, again
            // equal to their own m_21223_ value.
            livingEntity.m_6469_(livingEntity.m_269291_().m_268989_(), livingEntity.m_21223_());
        }

        // The parent handling runs for every entity, damaged or not.
        super.m_7892_(state, world, pos, entity);
    }
}
