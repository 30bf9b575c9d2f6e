package fr.mivadex.mbackrooms.entity.custom;

import fr.mivadex.mbackrooms.entity.ai.MoveOnXAxisGoal;
import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Level 2 chaser. It has no target goals: MoveOnXAxisGoal slides it along +X on the ground,
 * down the corridor behind the player. LevelTwoSpawnHandler spawns it and removes it after a
 * while; LevelOneTeleporterBlock removes it when the player leaves.
 */
public class LevelTwoEntity extends Monster {
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(LevelTwoEntity.class, EntityDataSerializers.f_135035_);

    public LevelTwoEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    /**
     * Built when the class is first loaded, so these sounds must be registered by then.
     */
    private static final List<SoundEvent> AMBIENT_SOUNDS = Arrays.asList(
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_1.get(),
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_2.get(),
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_3.get(),
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_4.get(),
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_5.get(),
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_6.get()
    );

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // The idle animation restarts every 80 ticks plus a draw bounded by 40.
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6F, 1f);
        } else {
            f = 0.0F;
        }
        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    // Goals
    protected void m_8099_() {
        // 0.4 blocks per tick, 8 blocks per second: faster than a sprinting player.
        this.f_21345_.m_25352_(1, new MoveOnXAxisGoal(this, 0.4D));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22277_, 80.0D)
                .m_22268_(Attributes.f_22279_, 0.4D)
                .m_22268_(Attributes.f_22285_, 0.10000000149011612D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22281_, 20.0D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return AMBIENT_SOUNDS.get(this.f_19796_.m_188503_(AMBIENT_SOUNDS.size()));
    }

    @Override
    public boolean m_21532_() {
        return false;
    }
}
