/*
 * Makes a harmful effect, coloured 0x97FF00, that damages only players and only when the remaining
 * duration is a multiple of 20.
 */
package fr.mivadex.mbackrooms.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class AcidBurnEffect extends MobEffect {
    public AcidBurnEffect() {
        super(MobEffectCategory.HARMFUL, 0x97FF00);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            // Damage rises by 0.2 per amplifier level: amplifier 0 deals 0.8 and amplifier 2 deals
            // 1.2. Entities that are not players take nothing.
            player.m_6469_(player.m_269291_().m_269387_(), 0.8F + 0.2F * amplifier);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 20 == 0;
    }
}
