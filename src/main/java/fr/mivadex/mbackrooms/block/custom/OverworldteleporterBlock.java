/*
 * Defines a block that sends players on to OverworldTeleport. Its m_7892_ override passes a Player
 * on only when m_5833_ returns false and the key from m_9236_().m_46472_() is not equal to
 * Level.f_46428_. Mob pathfinding treats the block as BLOCKED.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.event.OverworldTeleport;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class OverworldteleporterBlock extends Block {

    public OverworldteleporterBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56742_)
                .m_60913_(-1, 3600000)
                .m_278166_(PushReaction.BLOCK)
                .m_222994_()
                .m_60910_());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        if (entity instanceof Player player) {
            // Unlike the level-one teleporter, this check skips m_7500_. A player whose key
            // already equals Level.f_46428_ is left alone.
            if(!player.m_5833_() && !player.m_9236_().m_46472_().equals(Level.f_46428_)){
                // Only the level and the entity are passed, so execute gets no coordinates.
                OverworldTeleport.execute(world, entity);
            }
        }

        // The superclass call runs for every entity, whether or not execute was called.
        super.m_7892_(state, world, pos, entity);
    }
}
