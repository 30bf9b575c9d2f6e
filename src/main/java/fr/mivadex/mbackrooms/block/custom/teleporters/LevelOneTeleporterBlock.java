/*
 * Sends a qualifying player into the level from ModLevelGetter.getLevelOne() from the block's
 * m_7892_ override, first discarding LevelTwoEntity mobs around that player; pathfinding always
 * reports the block as blocked.
 */
package fr.mivadex.mbackrooms.block.custom.teleporters;

import fr.mivadex.mbackrooms.entity.custom.LevelTwoEntity;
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
import net.minecraft.world.phys.AABB;

public class LevelOneTeleporterBlock extends Block {

    public LevelOneTeleporterBlock() {
        super(Properties.m_284310_()
                .m_60918_(SoundType.f_56742_)
                .m_60913_(-1.0F, 3600000.0F)
                .m_278166_(PushReaction.BLOCK)
                .m_222994_()
                .m_60910_());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Returned for every state, position and mob, so pathfinding never routes a mob through
        // this block.
        return BlockPathTypes.BLOCKED;
    }



    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        // Only ServerPlayer instances with neither m_7500_ nor m_5833_ true are handled; any other
        // entity goes straight to the super call.
        if (entity instanceof Player player && !player.m_7500_() && !player.m_5833_() && player instanceof ServerPlayer serverPlayer) {

            // Centred on the player rather than the block, reaching 20 blocks each way along every
            // axis.
            AABB boundingBox = new AABB(
                    serverPlayer.m_20185_() - 20, serverPlayer.m_20186_() - 20, serverPlayer.m_20189_() - 20,
                    serverPlayer.m_20185_() + 20, serverPlayer.m_20186_() + 20, serverPlayer.m_20189_() + 20
            );

            // Runs in the block's own level before the teleport, so it clears mobs near the
            // player's departure point, not near 0, 2, 0 in the target level.
            world.m_45976_(LevelTwoEntity.class, boundingBox)
                    .forEach(e -> e.m_142687_(Entity.RemovalReason.DISCARDED));

            DimensionTeleporter.teleportPlayer(serverPlayer, ModLevelGetter.getLevelOne(), 0, 2, 0);
        }
        super.m_7892_(state, world, pos, entity);
    }


}
