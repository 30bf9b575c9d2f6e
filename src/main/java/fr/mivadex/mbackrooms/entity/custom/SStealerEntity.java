/*
 * Defines a Monster that can carry a copied player skin and name, along with player-pursuit
 * sounds, an idle animation, goals and attributes. The skin value, signature and player name live
 * in synced String entries, written by setCopiedSkin or restored by m_7378_ from the tags that
 * m_7380_ writes. copiedProfile is a GameProfile built from those strings, either at once in
 * setCopiedSkin or in m_8119_ once both value and signature are non-empty. When the level's
 * m_5776_ returns true, m_8119_ also refreshes isMoving and the idle animation, and on every call
 * it runs the pursuit sound logic.
 */
package fr.mivadex.mbackrooms.entity.custom;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import fr.mivadex.mbackrooms.entity.ai.SSAttackGoal;
import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SStealerEntity extends Monster {

    /**
     * Stored in saved tags under IsAttacking and restored from them in m_7378_.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(SStealerEntity.class, EntityDataSerializers.f_135035_);

    // Champs pour stocker les informations du skin
    public static final EntityDataAccessor<String> COPIED_SKIN_VALUE = SynchedEntityData.m_135353_(SStealerEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> COPIED_SKIN_SIGNATURE = SynchedEntityData.m_135353_(SStealerEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> COPIED_PLAYER_NAME = SynchedEntityData.m_135353_(SStealerEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Held only on this instance and neither synced nor saved; it stays null until built, and
     * getCopiedProfile returns it as it is.
     */
    private GameProfile copiedProfile;

    public SStealerEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    private boolean isPursuingPlayer = false;

    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;
    private boolean isMoving = false;

    // List of sounds specifically for player pursuit
    private static final List<SoundEvent> PURSUIT_SOUNDS = Arrays.asList(
            ModSounds.SOUND_SS_1.get(),
            ModSounds.SOUND_SS_2.get(),
            ModSounds.SOUND_SS_3.get(),
            ModSounds.SOUND_SS_4.get(),
            ModSounds.SOUND_SS_5.get(),
            ModSounds.SOUND_SS_6.get(),
            ModSounds.SOUND_SS_7.get(),
            ModSounds.SOUND_SS_8.get()
    );

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Recréer le GameProfile à partir des données synchronisées
        if (this.copiedProfile == null &&
                !this.getCopiedSkinValue().isEmpty() &&
                !this.getCopiedSkinSignature().isEmpty()) {

            // Only value and signature are checked, so the name may still be empty. Each build
            // gets a fresh random UUID, and once copiedProfile is non-null this block never
            // rebuilds it, even if the synced strings change later.
            this.copiedProfile = new GameProfile(UUID.randomUUID(), this.getCopiedPlayerName());
            // The same key, textures, names both the map entry and the Property, which receives
            // the value and signature as read.
            this.copiedProfile.getProperties().put("textures",
                    new Property("textures",
                            this.getCopiedSkinValue(),
                            this.getCopiedSkinSignature())
            );
        }

        if(this.m_9236_().m_5776_()) {
            // Counts as moving when m_165925_ of m_20184_ exceeds 0.001, so exact zero and tiny
            // drift both count as still.
            this.isMoving = this.m_20184_().m_165925_() > 0.001D;
            setupAnimationStates();
        }

        // Check and play pursuit sound
        checkAndPlayPursuitSound();
    }

    private void setupAnimationStates() {
        if(!isMoving) {
            if(this.idleAnimationTimeout <= 0) {
                // The span is fixed rather than random: after a restart, 180 still calls decrement
                // the timeout and the 181st restarts the animation.
                this.idleAnimationTimeout = 180;
                this.idleAnimationState.m_216977_(this.f_19797_);
            } else {
                --this.idleAnimationTimeout;
            }
        } else {
            this.idleAnimationState.m_216973_();  // Arrêter l'animation idle quand on bouge
            // With the timeout at 0, the first call after movement stops restarts the idle
            // animation straight away.
            this.idleAnimationTimeout = 0;  // Réinitialiser le timeout
        }
    }

    protected void m_267689_(float pPartialTick) {
        float f;
        if(this.m_20089_() == Pose.STANDING) {
            // A pPartialTick of 0.1 gives 0.6, and 0.2 or more is capped at 1.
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
        // These empty defaults keep m_8119_ from building a profile until a real value and
        // signature arrive.
        this.f_19804_.m_135372_(COPIED_SKIN_VALUE, "");
        this.f_19804_.m_135372_(COPIED_SKIN_SIGNATURE, "");
        this.f_19804_.m_135372_(COPIED_PLAYER_NAME, "");
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // These key names must match the ones m_7378_ checks, or saved values are lost on load.
        tag.m_128359_("CopiedSkinValue", this.f_19804_.m_135370_(COPIED_SKIN_VALUE));
        tag.m_128359_("CopiedSkinSignature", this.f_19804_.m_135370_(COPIED_SKIN_SIGNATURE));
        tag.m_128359_("CopiedPlayerName", this.f_19804_.m_135370_(COPIED_PLAYER_NAME));
        tag.m_128379_("IsAttacking", this.f_19804_.m_135370_(ATTACKING));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is optional, and a missing one leaves the m_8097_ default. copiedProfile is not
        // saved, so m_8119_ rebuilds it from the restored strings with a new UUID.
        if (tag.m_128441_("CopiedSkinValue")) {
            this.f_19804_.m_135381_(COPIED_SKIN_VALUE, tag.m_128461_("CopiedSkinValue"));
        }
        if (tag.m_128441_("CopiedSkinSignature")) {
            this.f_19804_.m_135381_(COPIED_SKIN_SIGNATURE, tag.m_128461_("CopiedSkinSignature"));
        }
        if (tag.m_128441_("CopiedPlayerName")) {
            this.f_19804_.m_135381_(COPIED_PLAYER_NAME, tag.m_128461_("CopiedPlayerName"));
        }
        if (tag.m_128441_("IsAttacking")) {
            this.f_19804_.m_135381_(ATTACKING, tag.m_128471_("IsAttacking"));
        }
    }

    // Méthodes pour les skins
    public void setCopiedSkin(String skinValue, String skinSignature, String playerName) {
        this.f_19804_.m_135381_(COPIED_SKIN_VALUE, skinValue);
        this.f_19804_.m_135381_(COPIED_SKIN_SIGNATURE, skinSignature);
        this.f_19804_.m_135381_(COPIED_PLAYER_NAME, playerName);

        // The profile is built at once, so getCopiedProfile returns it on this instance without
        // waiting for m_8119_. This is the one route that replaces an existing profile.
        this.copiedProfile = new GameProfile(UUID.randomUUID(), playerName);
        this.copiedProfile.getProperties().put("textures",
                new Property("textures", skinValue, skinSignature)
        );
    }

    public String getCopiedSkinValue() {
        return this.f_19804_.m_135370_(COPIED_SKIN_VALUE);
    }

    public String getCopiedSkinSignature() {
        return this.f_19804_.m_135370_(COPIED_SKIN_SIGNATURE);
    }

    public String getCopiedPlayerName() {
        return this.f_19804_.m_135370_(COPIED_PLAYER_NAME);
    }

    /**
     * May return null before a profile is built, for example before a skin value and signature are
     * set.
     */
    public GameProfile getCopiedProfile() {
        return this.copiedProfile;
    }

    // Goals
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SSAttackGoal(this, 1.39D, false));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));

        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }
    public static AttributeSupplier.Builder createAttributes() {
        // 0.10000000149011612 is the exact double value of the float 0.1.
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 100.0D) // Health
                .m_22268_(Attributes.f_22277_, 80.0D) // Follow range
                .m_22268_(Attributes.f_22279_, 0.3D) // Movement speed
                .m_22268_(Attributes.f_22285_, 0.10000000149011612D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22281_, 16.0D);
    }

    private void checkAndPlayPursuitSound() {
        // Check if the entity is pursuing a player
        if (this.m_5448_() instanceof Player && !isPursuingPlayer) {
            // Entering pursuit plays one sound at once; on a call where f_19797_ is a multiple of
            // 37, the check below adds a second one.
            isPursuingPlayer = true;
            playRandomPursuitSound();
        }
        // Reset pursuit state if no longer targeting a player
        else if (!(this.m_5448_() instanceof Player) && isPursuingPlayer) {
            // A null target fails instanceof too, so losing the target ends pursuit.
            isPursuingPlayer = false;
        }

        // Periodically play a sound while pursuing the player
        if (isPursuingPlayer && this.f_19797_ % 37 == 0) {
            // Plays fall on f_19797_ values 37, 74, 111 and so on, not counted from when pursuit
            // began.
            playRandomPursuitSound();
        }
    }

    // Method to play a random sound from the pursuit sounds list
    private void playRandomPursuitSound() {
        // The bound passed is the list size, 8, so it follows the list if entries change.
        SoundEvent randomSound = PURSUIT_SOUNDS.get(
                this.f_19796_.m_188503_(PURSUIT_SOUNDS.size())
        );
        this.m_9236_().m_5594_(
                null,
                this.m_20183_(),
                randomSound,
                SoundSource.HOSTILE,
                5.0F,
                1.0F
        );
    }

    public boolean m_21532_() {
        return false;
    }
}
