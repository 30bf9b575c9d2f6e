/*
 * Keeps the scubified effect in step with a player's armor at the end of each player tick. When
 * the level's f_46443_ flag is clear, it checks the four armor slots for the scuba hazmat set. It
 * refreshes the effect while the set is complete and removes it otherwise. The handler is static,
 * so the class itself must be registered on the Forge event bus.
 */
package fr.mivadex.mbackrooms.effect.event;

import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.item.ModItems;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ArmorEffectEventHandler {

    /**
     * These fields read registry objects when the class first loads, so the class must not load
     * before the mod's items and effects are registered.
     */
    private static final Item REQUIRED_HELMET = ModItems.SCUBA_HAZMAT_HELMET.get();
    private static final Item REQUIRED_CHESTPLATE = ModItems.SCUBA_HAZMAT_CHESTPLATE.get();
    private static final Item REQUIRED_LEGGINGS = ModItems.SCUBA_HAZMAT_LEGGINGS.get();
    private static final Item REQUIRED_BOOTS = ModItems.SCUBA_HAZMAT_BOOTS.get();

    private static final MobEffect REQUIRED_POTION_EFFECT = ModEffects.SCUBIFIED.get();

    private static final int POTION_LEVEL = 0;
    /**
     * A 40-tick effect refreshed once under 10 ticks remain never runs out while the set stays on.
     */
    private static final int POTION_DURATION = 40;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Skipping the START phase and ticks where f_46443_ is set means the effect changes at
        // most once per tick per player.
        if (event.phase != TickEvent.Phase.END || event.player == null || event.player.m_9236_().f_46443_) {
            return;
        }

        Player player = event.player;

        // Slots 3 down to 0 are matched to helmet, chestplate, leggings and boots. The == check
        // works because each registered Item is a single shared instance.
        boolean hasFullArmor = player.m_150109_().m_36052_(3).m_41720_() == REQUIRED_HELMET &&
                player.m_150109_().m_36052_(2).m_41720_() == REQUIRED_CHESTPLATE &&
                player.m_150109_().m_36052_(1).m_41720_() == REQUIRED_LEGGINGS &&
                player.m_150109_().m_36052_(0).m_41720_() == REQUIRED_BOOTS;

        if (hasFullArmor) {
            // An instance applied at 40 ticks is replaced once it falls to 9, so it is renewed
            // roughly every 31 ticks instead of on every tick.
            if (!player.m_21023_(REQUIRED_POTION_EFFECT) || player.m_21124_(REQUIRED_POTION_EFFECT).m_19557_() < 10) {
                // Apply the potion effect only if the player doesn't have it or when it's about to expire
                player.m_7292_(new MobEffectInstance(REQUIRED_POTION_EFFECT, POTION_DURATION, POTION_LEVEL, false, false));
            }
        } else {
            // Taking off any one of the four pieces removes the effect on the next server tick.
            if (player.m_21023_(REQUIRED_POTION_EFFECT)) {
                // Remove the potion effect when the player does not have the required armor set
                player.m_21195_(REQUIRED_POTION_EFFECT);
            }
        }
    }
}
