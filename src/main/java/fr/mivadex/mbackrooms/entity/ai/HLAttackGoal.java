/*
 * Melee goal for HowlerEntity that hits an enemy in reach once the base m_25564_ check passes. If
 * the hit leaves a player at zero health or less and that player's level has f_46443_ false, it
 * sends that one player a jumpscare packet. The packet carries the howler texture path, the
 * HOWLER_SCREAMER_GLITCH sound id, false and 100. Other targets, and players who survive the hit,
 * get only the hit.
 */
package fr.mivadex.mbackrooms.entity.ai;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.HowlerEntity;
import fr.mivadex.mbackrooms.networking.JumpScarePacket;
import fr.mivadex.mbackrooms.networking.PacketsHandler;
import fr.mivadex.mbackrooms.sound.ModSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

public class HLAttackGoal extends MeleeAttackGoal {
    private final HowlerEntity entity;

    public HLAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        // Any PathfinderMob that is not a HowlerEntity fails this cast with a ClassCastException.
        this.entity = (HowlerEntity) pMob;
    }

    @Override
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
    	// The hit comes first, so the health check below sees the health left after this hit.
    	this.f_25540_.m_7327_(pEnemy);
        // Show the jumpscare to a player killed by this hit
        if (pEnemy instanceof Player player && !player.m_9236_().f_46443_ && player.m_21223_() <= 0.0F) {
            // A new packet is built for each qualifying kill; its four arguments are passed to
            // JumpScarePacket as they stand.
            JumpScarePacket jumpscarePacket = new JumpScarePacket(
                BackroomsMod.getModResource("textures/jumpscare/howler_jumpscare.png"),
                ModSounds.HOWLER_SCREAMER_GLITCH.getId(),
                false,
                100
            );
            
            // PacketDistributor.PLAYER targets only the killed player; the cast to ServerPlayer
            // sits inside the supplier and runs when the distributor resolves its target.
            PacketsHandler.INSTANCE.send(
                PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                jumpscarePacket
            );
        }
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
    }
}
