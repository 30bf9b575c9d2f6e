/*
 * Makes a harmful effect that calls ElectrifiedHandler.execute with the entity, a fixed 20 and the
 * amplifier. Because m_6584_ returns true for any duration, the call runs on every tick the effect
 * applies.
 */
package fr.mivadex.mbackrooms.effect.custom;

import fr.mivadex.mbackrooms.effect.handler.ElectrifiedHandler;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ElectrifiedMobEffect extends MobEffect {
    public ElectrifiedMobEffect () {
        super(MobEffectCategory.HARMFUL, 0xFFFFFFFF);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        ElectrifiedHandler.execute(entity, 20, amplifier);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
