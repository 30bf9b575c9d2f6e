/*
 * Sends a server-side player who goes to bed at night into the Level Zero dimension, with a
 * configurable random chance. The bed handler checks the config switch, reduces world time to a
 * time of day and, for uncancelled night sleeps, passes control to executeTeleport, which rolls
 * the chance and calls DimensionTeleporter at fixed coordinates 4, 1, 4.
 */
package fr.mivadex.mbackrooms.event.BackroomsEnteringHandler;

import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.event.LevelTeleportingEvents.DimensionTeleporter;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SleepEventHandler {


    @SubscribeEvent
    public static void onPlayerInBed(PlayerSleepInBedEvent event) {


        Level world = event.getEntity().m_9236_();
        BlockPos pos = event.getPos();
        ServerPlayer player = (ServerPlayer) event.getEntity();

        if (!BackroomsConfig.ALLOW_RANDOM_ENTERING_BACKROOMS_BY_SLEEPING.get()) {
            return;
        }

        if (!world.m_5776_() && world instanceof ServerLevel serverWorld) {

            // Day time wraps every 24000 ticks, so a world time of 36000 gives 12000, which lies
            // just before the night range and does not trigger.
            long time = serverWorld.m_46468_() % 24000;

            // Time of day range in which sleeping counts as night
            boolean isNight = time >= 12542 && time <= 23459;

            if (isNight && !event.isCanceled()) {

                executeTeleport(serverWorld , pos, player);
            }

        }
    }


    private static void executeTeleport(ServerLevel world, BlockPos pos, ServerPlayer player) {

        // Both backrooms checks must be false, so a player already inside is never sent back to
        // Level Zero.
        if (!ModLevelGetter.isInBackrooms(player)) {
            // Rolls an int from 0 up to MAX_SLEEPING_CHANCE and teleports only on 0, so a larger
            // configured value makes entry rarer.
            boolean shouldTeleport = Mth.m_216271_(RandomSource.m_216327_(), 0, BackroomsConfig.MAX_SLEEPING_CHANCE.get()) == 0;
            if (shouldTeleport) {
                if (!ModLevelGetter.isClientInBackrooms(player)) {
                    DimensionTeleporter.teleportPlayer(player, ModLevelGetter.getLevelZero(), 4, 1, 4);
                }
            }
        }

    }



}
