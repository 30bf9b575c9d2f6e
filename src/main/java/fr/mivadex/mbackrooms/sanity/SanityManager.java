/*
 * Tracks, changes and pushes each server player's sanity capability from Forge events, sending
 * every change to that player's client in a SanitySyncPacket. The per-tick handler drives most of
 * the logic in a fixed order: apply status effects from the stored value, reset to 100 on leaving
 * the Backrooms, lower the value on an interval while inside and unprotected, then raise it to 100
 * under a full hazmat set. The wasInBackroomsLastTick set is the only state shared across ticks,
 * and it is how a leave is detected. Eating, hurting, armor changes, game-mode changes and login
 * each adjust or resend the value on their own.
 */
package fr.mivadex.mbackrooms.sanity;

import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.networking.PacketsHandler;
import fr.mivadex.mbackrooms.networking.SanitySyncPacket;
import fr.mivadex.mbackrooms.utils.ArmorUtils;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

@Mod.EventBusSubscriber(modid = "mbackrooms")
public class SanityManager {

    // Players that were in the Backrooms during their previous tick
    private static final Set<UUID> wasInBackroomsLastTick = new HashSet<>();
    /**
     * Points removed each time the decrease interval elapses; calculateSanityLoss returns this
     * value as it stands.
     */
    private static final int BASE_SANITY_LOSS = 1;

    /**
     * Sends the stored value on login so the client starts with the server's number instead of
     * waiting for the first change.
     */
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getCapability(ISanity.CAPABILITY).ifPresent(sanity ->
                    PacketsHandler.INSTANCE.send(
                            PacketDistributor.PLAYER.with(() -> player),
                            new SanitySyncPacket(sanity.getSanity())
                    )
            );
        }
    }

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack itemStack = event.getItem();
            // The restore amount is looked up by the item of the finished stack, so every food
            // gives a fixed amount, whatever its stack size.
            int sanityRestore = FoodSanityValues.getSanityRestoreValue(itemStack.m_41720_());
            // Zero or negative values skip the capability and the packet, so foods with no sanity
            // value send nothing.
            if (sanityRestore > 0) {
                player.getCapability(ISanity.CAPABILITY).ifPresent(sanity -> {
                    sanity.addSanity(sanityRestore);
                    // The packet carries getSanity() read after addSanity, so the client gets
                    // whatever the capability actually holds, not the raw restore amount.
                    PacketsHandler.INSTANCE.send(
                            PacketDistributor.PLAYER.with(() -> player),
                            new SanitySyncPacket(sanity.getSanity())
                    );
                });
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in a START and an END phase; filtering on END makes the logic run once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        // Returns before any capability work when player.m_9236_().f_46443_ is true.
        if (player.m_9236_().f_46443_) return;

        if (player instanceof ServerPlayer serverPlayer) {
            boolean isInBackrooms = ModLevelGetter.isInBackrooms(serverPlayer);
            boolean hasFullSet = ArmorUtils.isWearingFullHazmatSet(serverPlayer);
            UUID playerId = serverPlayer.m_20148_();

            // Effects are applied before this tick's reset, decrease or force, so a changed value
            // shows in effects from the next tick on.
            applySanityEffects(serverPlayer);

            // True only on the first tick outside after a tick inside, so a player leaving the
            // Backrooms is set back to 100 once, not on every tick outside.
            if (wasInBackroomsLastTick.contains(playerId) && !isInBackrooms) {
                resetSanity(serverPlayer);
            }

            // The hazmat check here means handleSanityDecrease only runs for unprotected players
            // inside the Backrooms.
            if (isInBackrooms && !hasFullSet) {
                handleSanityDecrease(serverPlayer);
            }

            // Runs inside or outside the Backrooms; forceFullSanity sends nothing when the value
            // is already 100.
            if (hasFullSet) {
                // Force sanity to 100 if wearing full hazmat
                forceFullSanity(serverPlayer);
            }

            // The set is updated last because the leave check above must compare with the previous
            // tick's state, not this one's.
            if (isInBackrooms) {
                wasInBackroomsLastTick.add(playerId);
            } else {
                wasInBackroomsLastTick.remove(playerId);
            }
        }
    }

    /**
     * Raises the value to 100 and syncs only when it is below 100, so calling it every tick under
     * a full set sends no packets once sanity is full.
     */
    private static void forceFullSanity(ServerPlayer player) {
        player.getCapability(ISanity.CAPABILITY).ifPresent(sanity -> {
            if (sanity.getSanity() < 100) {
                sanity.setSanity(100);
                PacketsHandler.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new SanitySyncPacket(100)
                );
            }
        });
    }

    /**
     * Unlike forceFullSanity, always writes 100 and sends a packet, even when the value is already
     * 100.
     */
    private static void resetSanity(ServerPlayer player) {
        player.getCapability(ISanity.CAPABILITY).ifPresent(sanity -> {
            sanity.setSanity(100);
            PacketsHandler.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new SanitySyncPacket(100)
            );
        });
    }

    private static void handleSanityDecrease(ServerPlayer player) {
        // The config value is scaled by 10; for example a config of 6 gives 60, so a loss happens
        // once every 60 counts of player.f_19797_.
        int sanityDecreaseInterval = BackroomsConfig.SANITY_DECREASE_INTERVAL.get() * 10;

        // Only counts that are an exact multiple of the interval pass, so at most one loss per
        // interval.
        if (player.f_19797_ % sanityDecreaseInterval != 0) return;

        // No sanity loss if wearing full hazmat or in creative or spectator mode
        if (ArmorUtils.isWearingFullHazmatSet(player) || player.m_7500_() || player.m_5833_()) {
            // Exempt players are raised to 100 here instead of losing sanity, with a packet only
            // when the value was below 100.
            player.getCapability(ISanity.CAPABILITY).ifPresent(sanity -> {
                if (sanity.getSanity() < 100) {
                    sanity.setSanity(100);
                    PacketsHandler.INSTANCE.send(
                            PacketDistributor.PLAYER.with(() -> player),
                            new SanitySyncPacket(100)
                    );
                }
            });
            return;
        }

        player.getCapability(ISanity.CAPABILITY).ifPresent(sanity -> {
            // The loss is read inside the lambda and the packet sends getSanity() after
            // removeSanity, so the client sees the stored result.
            int sanityLoss = calculateSanityLoss(player);
            sanity.removeSanity(sanityLoss);
            PacketsHandler.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new SanitySyncPacket(sanity.getSanity())
            );
        });
    }


    /**
     * Returns BASE_SANITY_LOSS for every player, so each interval costs 1 point.
     */
    private static int calculateSanityLoss(ServerPlayer player) {
        return BASE_SANITY_LOSS;
    }

    /**
     * Only reacts when the slot's old or new item is a hazmat piece; taking a piece off never
     * lowers sanity, it only stops the per-tick force.
     */
    @SubscribeEvent
    public static void onArmorChange(LivingEquipmentChangeEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Vérifier si la pièce qui change fait partie du set Hazmat
            if (ArmorUtils.isHazmatItem(event.getFrom().m_41720_()) ||
                    ArmorUtils.isHazmatItem(event.getTo().m_41720_())) {

                // Si le set Hazmat complet est porté, remettre la sanité au maximum
                if (ArmorUtils.isWearingFullHazmatSet(player)) {
                    // Putting on the last piece raises sanity at once instead of waiting for the
                    // next tick's force.
                    forceFullSanity(player);
                }
            }
        }
    }

    // Gérer les changements de mode de jeu
    @SubscribeEvent
    public static void onGameModeChange(PlayerEvent.PlayerChangeGameModeEvent event) {
        // Raises sanity to 100 on every game-mode change, whatever the new mode or the dimension.
        if (event.getEntity() instanceof ServerPlayer player) {
            forceFullSanity(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        // Non-player and client-side entities are ignored, so only server players lose sanity from
        // damage.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Costs a flat 5 per hurt event, whatever the damage amount, sent to the client at once.
        if (ModLevelGetter.isInBackrooms(player)) {
            // Same three-way exemption as the interval decrease, so protected players take no
            // sanity cost from damage.
            if (!ArmorUtils.isWearingFullHazmatSet(player) && !player.m_7500_() && !player.m_5833_()) {
                player.getCapability(ISanity.CAPABILITY).ifPresent(sanity -> {
                    sanity.removeSanity(5);
                    PacketsHandler.INSTANCE.send(
                            PacketDistributor.PLAYER.with(() -> player),
                            new SanitySyncPacket(sanity.getSanity())
                    );
                });
            }
        }
    }

    /**
     * Runs every tick for every server player, inside or outside the Backrooms, so low stored
     * sanity keeps its effects anywhere.
     */
    private static void applySanityEffects(ServerPlayer player) {
        player.getCapability(ISanity.CAPABILITY).ifPresent(sanity -> {
            if (ArmorUtils.isWearingFullHazmatSet(player) || player.m_7500_() || player.m_5833_()) {
                // Exempt players lose all three effects this code can add, so putting on a full
                // set or switching mode clears them on the next tick.
                player.m_21195_(MobEffects.f_19604_);
                player.m_21195_(MobEffects.f_216964_);
                player.m_21195_(MobEffects.f_19597_);
                return;
            }

            int sanityLevel = sanity.getSanity();
            // These two effects are removed and, if still due, re-added each tick, so their
            // duration restarts every tick; the f_19597_ effect is only added and runs out on its
            // own.
            player.m_21195_(MobEffects.f_19604_);
            player.m_21195_(MobEffects.f_216964_);

            // Below 25 two effects are added; below 20 a third one is added on top, so a value of
            // 18 gets all three.
            if (sanityLevel < 25) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 0, false, false));
            }
            if (sanityLevel < 20) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 400, 0, false, false));

            }


            // Below 15 a sound plays with a 0.5% chance per tick at a random pitch between 0.8 and
            // 1.2.
            if (sanityLevel < 15 && player.m_217043_().m_188501_() < 0.005) {
                player.m_6330_(SoundEvents.f_11689_.m_203334_(), SoundSource.AMBIENT, 1.0f, 0.8f + player.m_217043_().m_188501_() * 0.4f);
            }

            else if (sanityLevel < 5 && player.m_217043_().m_188501_() < 0.5) {
                // Reached when the first roll fails; below 5 a second, fresh roll gives a 50%
                // chance, so for a value of 3 a first roll of 0.3 fails and a second roll of 0.2
                // plays the sound.
                player.m_6330_(SoundEvents.f_11689_.m_203334_(), SoundSource.AMBIENT, 1.0f, 0.8f + player.m_217043_().m_188501_() * 0.4f);
            }
        });
    }
}
