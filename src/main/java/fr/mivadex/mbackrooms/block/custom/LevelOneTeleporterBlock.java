/*
 * Defines a block that sends players on to LevelOneTeleport. Its m_7892_ override passes an entity
 * on only when it is a Player for whom both m_7500_ and m_5833_ return false, and hands over that
 * entity's own x, y and z. Mob pathfinding treats the block as BLOCKED.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.event.LevelTeleportingEvents.LevelOneTeleport;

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

public class LevelOneTeleporterBlock extends Block {
    public LevelOneTeleporterBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56742_)
                .m_60913_(-1, 3600000)
                .m_278166_(PushReaction.BLOCK)
                .m_222994_()
                .m_60910_());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Mobs never plan a route through this block, whatever its state or position.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        if (entity instanceof Player player) {
            if(!player.m_7500_() && !player.m_5833_()){
                // The coordinates come from the entity, not from pos.
                LevelOneTeleport.execute(null, world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
            }
        }

        // The superclass call runs for every entity, whether or not execute was called.
        super.m_7892_(state, world, pos, entity);
    }
}
