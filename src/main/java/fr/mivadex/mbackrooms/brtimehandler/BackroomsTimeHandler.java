/*
 * Advances the shared backrooms clock by one tick at the end of each tick of every backrooms
 * server level that has players, so two occupied backrooms levels add 2 per server tick.
 */
package fr.mivadex.mbackrooms.brtimehandler;

import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BackroomsTimeHandler {

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Only the END phase counts, so each tick adds one.
        if (event.phase != TickEvent.Phase.END) return;
        Level level = event.level;
        if (level instanceof ServerLevel serverLevel) {
            if (!ModLevelGetter.isServerLevelBackrooms(serverLevel)) return;

            // When m_6907_ is empty, this level adds no time.
            if (serverLevel.m_6907_().isEmpty()) return;

            BackroomsTimeData data = BackroomsTimeData.get(serverLevel);
            data.addTime(1, serverLevel);
        }
    }
}
