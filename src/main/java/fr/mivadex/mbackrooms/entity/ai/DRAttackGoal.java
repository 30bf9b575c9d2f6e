/*
 * Melee goal for DeathRatEntity that paces hits with its own tick counter instead of the base
 * goal's m_25564_ check. m_8037_ runs the base tick logic, then lowers attackCooldown by one.
 * m_6739_ hits only when the enemy is within the reach from m_6639_ and the counter has reached
 * zero, then sets the counter back to COOLDOWN_TICKS. performAttack lands the hit and, by chance,
 * adds two effects.
 */
package fr.mivadex.mbackrooms.entity.ai;

import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.entity.custom.DeathRatEntity;

import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class DRAttackGoal extends MeleeAttackGoal {
    private final DeathRatEntity entity;
    private int attackCooldown;
    private static final int COOLDOWN_TICKS = 30;
    /**
     * Read once, when the class is initialised, so later config changes do not reach this goal;
     * compared with nextDouble() in [0, 1), so 0.25 infects about one hit in four.
     */
    private static final double INFECTION_CHANCE = BackroomsConfig.RAT_INFECTION_CHANCE.get();
    private static final Random random = new Random();

    public DRAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = (DeathRatEntity) pMob;
    }

    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        if (this.isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr) && this.attackCooldown <= 0) {
            this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
            this.performAttack(pEnemy);
            // With the decrement in m_8037_, hits are at least 30 ticks apart: the counter goes
            // 30, 29, … 0 before the next hit can pass the check.
            this.attackCooldown = COOLDOWN_TICKS;
        }
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        return pDistToEnemySqr <= this.m_6639_(pEnemy);
    }

    protected void performAttack(LivingEntity pEnemy) {
        this.f_25540_.m_7327_(pEnemy);      
        if (random.nextDouble() < INFECTION_CHANCE) {
            // Duration 2000 ticks at amplifier 0; the second effect below is f_19612_ for 100
            // ticks at amplifier 3, and both are added together or not at all.
            pEnemy.m_7292_(new MobEffectInstance(ModEffects.LEPTOSPIROSIS.get(), 2000, 0));   
            pEnemy.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 100, 3));
        }
    }

    @Override
    public void m_8037_() {
        super.m_8037_();

        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }
    }
}
