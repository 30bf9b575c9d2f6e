/*
 * Moves a qualifying player into the level returned by ModLevelGetter.getLevelTwo(), passing 7,
 * 41, 19 to DimensionTeleporter.teleportPlayer; unlike the level one teleporter it discards no
 * mobs before the move.
 */
package fr.mivadex.mbackrooms.block.custom.teleporters;

import fr.mivadex.mbackrooms.event.LevelTeleportingEvents.DimensionTeleporter;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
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

public class LevelTwoTeleporterBlock extends Block {


    public LevelTwoTeleporterBlock() {
        super(Properties.m_284310_()
                .m_60918_(SoundType.f_56742_)
                .m_60913_(-1.0F, 3600000.0F)
                .m_278166_(PushReaction.BLOCK)
                .m_222994_()
                .m_60910_());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Constant for every state, position and mob, so mobs never path into the block.
        return BlockPathTypes.BLOCKED;
    }



    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        // Only ServerPlayer instances that are neither m_7500_ nor m_5833_ are sent on; the
        // instanceof ServerPlayer test comes last in the chain.
        if (entity instanceof Player player && !player.m_7500_() && !player.m_5833_() && player instanceof ServerPlayer serverPlayer) {

            DimensionTeleporter.teleportPlayer(serverPlayer, ModLevelGetter.getLevelTwo(), 7, 41, 19);
        }
        // Also runs after a teleport, with the same entity.
        super.m_7892_(state, world, pos, entity);
    }


}
