/*
 * For each server player in Level Two, at the end of that player's tick, spawns one LevelTwoEntity
 * 20 blocks behind the player on the x axis when the player's x is above 100 and at most 120. It
 * discards that entity after 380 such ticks. The state is static and shared by all players, so
 * only one tracked entity exists at a time.
 */
package fr.mivadex.mbackrooms.world.leveltwo.handler;

import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.entity.custom.LevelTwoEntity;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LevelTwoSpawnHandler {

    private static final double TRIGGER_X = 100.0;
    private static final double MAX_TRIGGER_X = 120.0;
    private static final int DESPAWN_TIME_TICKS = 380;

    /**
     * Only the latest spawn is tracked. When it is null or no longer passes m_6084_, the next
     * qualifying tick may spawn again.
     */
    private static LevelTwoEntity activeEntity = null;
    private static int despawnTimer = 0;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        if (event.player instanceof ServerPlayer player) {
            ServerLevel level = (ServerLevel) player.m_9236_();

            if (!level.m_46472_().equals(ModLevelGetter.getLevelTwo())) return;

            // Every player in the level decrements the same timer, so with two players the
            // 380-tick lifetime runs out in about half the server ticks.
            if (activeEntity != null && activeEntity.m_6084_()) {
                despawnTimer--;
                if (despawnTimer <= 0) {
                    activeEntity.m_142687_(Entity.RemovalReason.DISCARDED);
                    activeEntity = null;
                }
                return;
            }

            // x 100 itself does not trigger and x 120 does; a player at x 110 gets the entity at x
            // 90.
            if (player.m_20185_() > TRIGGER_X && !(player.m_20185_() > MAX_TRIGGER_X)) {

                Vec3 spawnPos = player.m_20182_().m_82520_(-20.0, 0.0, 0.0);
                LevelTwoEntity entity = ModEntities.LEVEL_TWO_ENTITY.get().m_20615_(level);

                if (entity != null) {
                    // The y comes from the player directly; it equals spawnPos's y because the
                    // offset only moves x.
                    entity.m_7678_(spawnPos.f_82479_, player.m_20186_(), spawnPos.f_82481_, 90.0f, 0.0f);
                    level.m_7967_(entity);

                    activeEntity = entity;
                    despawnTimer = DESPAWN_TIME_TICKS;
                }
            }
        }
    }
}
