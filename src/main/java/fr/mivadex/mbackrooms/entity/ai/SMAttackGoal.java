/*
 * Melee goal for a SmilerEntity. When the enemy is within reach and m_25564_ allows, m_6739_ calls
 * m_25563_, turns the mob's look to the enemy and calls performAttack. Against a player,
 * performAttack applies an effect, sends a jumpscare packet to that player when f_46443_ is false,
 * strikes once and then removes the mob.
 */
package fr.mivadex.mbackrooms.entity.ai;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.SmilerEntity;
import fr.mivadex.mbackrooms.networking.JumpScarePacket;
import fr.mivadex.mbackrooms.networking.PacketsHandler;
import fr.mivadex.mbackrooms.sound.ModSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

public class SMAttackGoal extends MeleeAttackGoal {
    private final SmilerEntity entity;

    public SMAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = (SmilerEntity)pMob;
    }

    /**
     * Reach is the parent's squared distance compared with m_6639_ for this enemy. m_25563_ runs
     * before the strike.
     */
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        if (this.isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr) && this.m_25564_()) {
            this.m_25563_();
            this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
            this.performAttack(pEnemy);
        }

    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        return pDistToEnemySqr <= this.m_6639_(pEnemy);
    }

    protected void performAttack(LivingEntity pEnemy) {
        if (pEnemy instanceof Player player) {
            // 200 ticks at amplifier 20, with both boolean flags false.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 20, false, false));
            if (!player.m_9236_().f_46443_) {
                // The packet carries the jumpscare texture, the chasing sound's id, a true flag
                // and 60.
                JumpScarePacket jumpscarePacket = new JumpScarePacket(BackroomsMod.getModResource("textures/jumpscare/smiler_jumpscare.png"), ModSounds.SMILER_CHASING.getId(), true, 60);
                PacketsHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)player), jumpscarePacket);
            }

            this.f_25540_.m_7327_(pEnemy);
            // The mob removes itself with DISCARDED right after its hit, so each Smiler strikes at
            // most once. Non-player enemies are neither hit nor cause removal.
            this.f_25540_.m_142687_(Entity.RemovalReason.DISCARDED);
        }

    }

    public void m_8037_() {
        super.m_8037_();
    }
}
