/*
 * Makes a harmful effect that triggers when the remaining duration is a multiple of 60. Each
 * trigger starts a light camera shake on a player. While m_21223_ is above 1, it also deals damage
 * and starts a stronger shake, both scaled by amplifier. getCurativeItems lists milk and four mod
 * items.
 */
package fr.mivadex.mbackrooms.effect.custom;

import fr.mivadex.mbackrooms.effect.handler.CameraShakeHandler;
import fr.mivadex.mbackrooms.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class LeptospirosisEffect extends MobEffect {
    public LeptospirosisEffect () {
        super(MobEffectCategory.HARMFUL, 0x6AA84F);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            // This weak 0.1 shake runs on every trigger, even when the check below fails. When the
            // check passes, a second execute call follows at once with a far larger intensity.
            CameraShakeHandler.execute(player, 360, 0.1F);

            // Once m_21223_ reports 1 or less, the damage and the strong shake are both skipped,
            // and only the light shake remains.
            if (player.m_21223_() > 1) {
                // Amplifier 1 gives 0.8 + 0.2 = 1.0 damage and a shake intensity of 7.5 + 0.3 =
                // 7.8.
                player.m_6469_(player.m_269291_().m_269425_(), 0.8F + 0.2F * amplifier);
                float shakeIntensity = 7.5f + 0.3f * amplifier; // The intensity will increase linearly with the effect level
                CameraShakeHandler.execute(player, 360, shakeIntensity); // 360 ticks duration
            }
        }
    }

    /**
     * Builds a new list on every call, so a caller's changes never reach later calls. Each entry
     * is a one-item ItemStack.
     */
    public List<ItemStack> getCurativeItems() {
        List<ItemStack> cures = new ArrayList<>();
        cures.add(new ItemStack(Items.f_42787_)); // Milk
        cures.add(new ItemStack(ModItems.ALMOND_WATER.get())); // Custom item Almond Water
        cures.add(new ItemStack(ModItems.JUICE.get())); // Custom item Juice
        cures.add(new ItemStack(ModItems.WATER_CAN.get())); // Custom item Water Can
        cures.add(new ItemStack(ModItems.FOOD_CAN.get())); // Custom item Food Can
        return cures;
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // At 20 ticks per second, this triggers about once every three seconds, for example at
        // remaining durations 600, 540 and 480.
        return duration % 60 == 0;
    }
}
