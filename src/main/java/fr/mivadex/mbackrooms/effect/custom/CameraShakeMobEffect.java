package fr.mivadex.mbackrooms.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * The camera shake effect. It does nothing on its own: CameraShakeHandler shakes the camera.
 */
public class CameraShakeMobEffect extends MobEffect {
    public CameraShakeMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x7a7a7a);
    }
}
