/*
 * Makes a beneficial effect, coloured 0x336699, with no per-tick action of its own.
 * ArmorEffectEventHandler grants it while the full scuba hazmat set is worn.
 */
package fr.mivadex.mbackrooms.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ScubifiedEffect extends MobEffect {
    public ScubifiedEffect () {
        super(MobEffectCategory.BENEFICIAL, 0x336699);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
