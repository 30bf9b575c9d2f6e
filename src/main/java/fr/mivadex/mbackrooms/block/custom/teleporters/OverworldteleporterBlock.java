/*
 * Hands a player to OverworldTeleport.execute from the block's m_7892_ override, together with the
 * block's level; the block is built and reported to pathfinding exactly like the other teleporters
 * in this package.
 */
package fr.mivadex.mbackrooms.block.custom.teleporters;

import fr.mivadex.mbackrooms.event.OverworldTeleport;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class OverworldteleporterBlock extends Block {

    public OverworldteleporterBlock() {
        super(Properties.m_284310_()
                .m_60918_(SoundType.f_56742_)
                .m_60913_(-1.0F, 3600000.0F)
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
        // Unlike the other teleporters this test has no ServerPlayer or m_7500_ check: it only
        // needs a Player that is not m_5833_ and whose level key differs from Level.f_46428_, so a
        // player already in that dimension is ignored.
        if (entity instanceof Player player && (!player.m_5833_() && !(player.m_9236_().m_46472_().equals(Level.f_46428_)))) {
            OverworldTeleport.execute(world, entity);
        }
        super.m_7892_(state, world, pos, entity);
    }




}
