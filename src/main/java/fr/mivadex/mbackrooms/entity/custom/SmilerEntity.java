/*
 * Monster that takes the nearest player, or whoever hurt it, as its target, attacks through
 * SMAttackGoal, plays sounds on the server and keeps its idle animation timing on the client.
 * Sound pacing uses wall-clock milliseconds from System.currentTimeMillis, not game calls: with a
 * player target, a heartbeat is sent to that player at most every 18 seconds; without one, an idle
 * sound plays at most every 8 seconds. On death it is removed with reason KILLED and an
 * EntityDeathEvent is posted on the Forge event bus.
 */
package fr.mivadex.mbackrooms.entity.custom;

import fr.mivadex.mbackrooms.entity.ai.SMAttackGoal;
import fr.mivadex.mbackrooms.event.entity.EntityDeathEvent;
import fr.mivadex.mbackrooms.sound.ModSounds;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public class SmilerEntity extends Monster {
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(SmilerEntity.class, EntityDataSerializers.f_135035_);

    // Variables pour suivre les différents sons
    private long lastIdleSoundTime = 0;
    /**
     * Both timestamps start at 0, so the first check after spawning passes at once, as the current
     * millisecond count minus 0 is far above either interval; they are not saved, so a reload
     * resets them too.
     */
    private long lastChasingSoundTime = 0;

    public final AnimationState idleAnimationState = new AnimationState();



    private int idleAnimationTimeout = 0;

    // Constantes pour les intervalles de sons
    private static final long IDLE_SOUND_DURATION = 8000; // 8 secondes
    /**
     * Both intervals are in milliseconds of real time, compared against System.currentTimeMillis
     * rather than counted in calls.
     */
    private static final long CHASING_SOUND_DURATION = 18000; // 18 secondes

    public SmilerEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Sounds are played on the server, and the animation timing is kept on the client, whose
        // model plays it.
        if (!this.m_9236_().m_5776_()) {
            handleMobSounds();
        } else {
            setupAnimationStates();
        }
    }

    private void handleMobSounds() {
        long currentTime = System.currentTimeMillis();
        
        // Son lorsqu'il a une cible (poursuite)
        if (m_5448_() instanceof Player player) {
            // Example: a heartbeat at time T blocks the next until T plus 18000 ms; having a
            // target also suppresses the idle sound in between, since the else branch is skipped.
            if (currentTime - lastChasingSoundTime >= CHASING_SOUND_DURATION) {
                // The heartbeat is played to the target player, at most once every 18 seconds.
                player.m_6330_(ModSounds.HEARTBEAT_1.get(), player.m_5720_(), 1.0F, 1.0F);
                lastChasingSoundTime = currentTime;
            }
        }
        // Son de repos quand il n'a pas de cible
        else {
            // Idle timing is kept apart from chase timing, so on losing a target the idle sound
            // can play at once if 8 seconds have passed since the last idle one.
            if (currentTime - lastIdleSoundTime >= IDLE_SOUND_DURATION) {
                playIdleSound();
                lastIdleSoundTime = currentTime;
            }
        }
    }

    private void playIdleSound() {
        this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.SMILER_IDLE.get(), SoundSource.HOSTILE, 0.5F, 1.0F);
    }

    private void playChasingSound() {
        this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.SMILER_CHASING.get(), SoundSource.HOSTILE, 5.0F, 1.0F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SMAttackGoal(this, 1.5D, true));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 3.0F));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));

        // The nearest player is tried first; HurtByTargetGoal comes after it, at priority 2.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    @Override
    public void m_6667_(DamageSource cause) {
        // Super's handling (drops, experience, kill credit) comes first, as it skips a removed
        // entity; then, on the server, removal with reason KILLED and the event post.
        super.m_6667_(cause);
        if (!this.m_9236_().m_5776_()) {
            // Forcer la suppression complète de l'entité
            this.m_142687_(Entity.RemovalReason.KILLED);

            // Notifier l'événement de mort
            EntityDeathEvent event = new EntityDeathEvent(this);
            // Posted after the removal call, so handlers receive an entity already removed with
            // reason KILLED.
            MinecraftForge.EVENT_BUS.post(event);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
            .m_22268_(Attributes.f_22276_, 1)
            .m_22268_(Attributes.f_22277_, 50)
            .m_22268_(Attributes.f_22279_, 0.45D)
            .m_22268_(Attributes.f_22285_, 0.10f)
            .m_22268_(Attributes.f_22282_, 0.5D)
            .m_22268_(Attributes.f_22281_, 4);
    }


    @Override
    public boolean m_21532_() {
        return true;
    }


    private void setupAnimationStates() {
        // The idle animation restarts every 80 to 119 calls, with the delay drawn anew after each
        // restart; unlike SkinStealerEntity, no target or transformation check stops it.
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }


    }

    @Override
    protected void m_267689_(float pPartialTick) {
        float f;
        // Same scaling as in SkinStealerEntity: 6 times the partial tick, capped at 1, and 0 in
        // any pose but STANDING.
        if(this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6f, 1f);
        } else {
            f = 0f;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }
}
