package fr.mivadex.mbackrooms.effect.handler;

import net.minecraft.world.entity.LivingEntity;

public class ElectrifiedHandler {

    /**
     * Called on every tick of the effect. Once every damageInterval ticks of the entity's life it
     * takes 1 damage plus 1 per amplifier level, on the server only.
     */
    public static void execute(LivingEntity entity, int damageInterval, int amplifier) {
        if (entity.m_9236_().m_5776_() || entity.f_19797_ % damageInterval != 0) return;

        entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F + amplifier);
    }
}
