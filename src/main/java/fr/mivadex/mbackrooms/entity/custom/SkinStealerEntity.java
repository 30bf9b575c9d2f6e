/*
 * Monster that copies the name and skin of a player picked at random from the list that m_6907_
 * returns, or of a "Steve" profile when that list is empty, and answers hits from nearby players
 * with chat lines. After enough hits it freezes and is replaced by an SStealerEntity. Skin value,
 * signature, copied name and the ATTACKING and IS_TRANSFORMING flags live in synced entity data,
 * so the client sees them, and they are also written to and read from the saved tag. A counted hit
 * in m_6469_ raises hitTimes and arms hitCooldown and chatCooldown. m_8119_ counts these down on
 * the server, strikes back and sends a reply, and once five or more hits are counted it starts the
 * 120-call transformation that ends in the swap.
 */
package fr.mivadex.mbackrooms.entity.custom;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.entity.ai.MimicPlayerGoal;
import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.checkerframework.checker.nullness.qual.Nullable;

public class SkinStealerEntity extends Monster {
    /**
     * Set by initializePlayerSkin only when a server is reachable, or rebuilt by m_7378_; while it
     * is null, or the copied name is empty, m_8119_ calls initializePlayerSkin again on each
     * server call.
     */
    private GameProfile fakeProfile;
    private boolean isPursuingPlayer = false;
    /**
     * Counts hits from a ServerPlayer closer than 5 blocks while not transforming, and picks the
     * chat reply: below 4 a random line, exactly 4 a warning, 5 or more the transformation; it is
     * not written to the tag, so it starts from 0 again after a reload.
     */
    private int hitTimes = 0;
    /**
     * Set true only by the reply for 5 or more hits, and saved; while true, hits are not counted,
     * strikes back are skipped and movement is halted each call.
     */
    public static final EntityDataAccessor<Boolean> IS_TRANSFORMING = SynchedEntityData.m_135353_(SkinStealerEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counted down once per m_8119_ call while IS_TRANSFORMING is true; unlike the flag it is not
     * synced, only saved in the tag.
     */
    public int transformationTimer = 0;
    public static final int TRANSFORMATION_DELAY = 120; // 6 secondes

    /**
     * Resolved once, when the class is initialized; playRandomPursuitSound picks one of the eight
     * with equal chance.
     */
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

    /**
     * Read by the chat step only while hitTimes is below 4; one entry is chosen uniformly and sent
     * with the copied name in front, as if that player had said it.
     */
    private static final List<String> CHAT_MESSAGES = List.of(
        "bro...",
        "please stop",
        "why would u do that",
        "fr??",
        "i was afk",
        "stop it!",
        "seriously?",
        "you're weird",
        "ok now i'm mad",
        "this isn't funny",
        "what's your problem?",
        "did u really think that was funny?",
        "i'm reporting you",
        "you’re not even good at this",
        "grow up",
        "bruh moment",
        "you good?",
        "nah that's crazy",
        "can you not?",
        "you're so annoying",
        "why are you like this",
        "unbelievable",
        "no one asked",
        "just stop already",
        "touch grass",
        "get a life",
        "you're obsessed",
        "this is harassment lol",
        "dude what",
        "ok that’s it",
        "i'm actually crying rn",
        "leave me alone",
        "this again??",
        "i hope this crashes your game"
    );


    /**
     * Calls left before the delayed strike back; 0 means none is pending.
     */
    private int hitCooldown = 0;
    /**
     * Calls left before the next chat message; it starts at -1 so the chat step, which acts only
     * on values above 0, stays idle until a counted hit arms it.
     */
    private int chatCooldown = -1;
    /**
     * Player the mob answers and chases; each counted hit replaces it, and while ATTACKING with no
     * live target so does the nearest player within 20.
     */
    private LivingEntity targetToHit = null;


    /**
     * These stay empty strings until a profile with a "textures" property is found. m_7378_
     * rebuilds fakeProfile from a saved name, with textures only when both are non-empty.
     */
    public static final EntityDataAccessor<String> SKIN_VALUE = SynchedEntityData.m_135353_(SkinStealerEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> SKIN_SIGNATURE = SynchedEntityData.m_135353_(SkinStealerEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> COPIED_PLAYER_NAME = SynchedEntityData.m_135353_(SkinStealerEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Set true only by the transformation reply; read by the chase block in m_8119_ and saved in
     * the tag.
     */
    public static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(SkinStealerEntity.class, EntityDataSerializers.f_135035_);

    public SkinStealerEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

    }

    public final AnimationState idleAnimationState = new AnimationState();

    private int idleAnimationTimeout = 0;



    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Counting happens only on the server; the damage itself always goes through super,
        // whether or not the hit counts.
        if (!this.m_9236_().f_46443_) {
            if (source.m_7639_() instanceof ServerPlayer player) {
                // Example: a player hitting from 4 blocks away while IS_TRANSFORMING is false
                // raises hitTimes by one and restarts both cooldowns; from 6 blocks away, or
                // mid-transformation, the hit still deals damage but is not counted.
                if (this.m_20270_(player) < 5 && !this.f_19804_.m_135370_(SkinStealerEntity.IS_TRANSFORMING)) {
                    hitTimes++;
                    startHitCooldown(player);
                }
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, 
                                      MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        data = super.m_6518_(world, difficulty, spawnType, data, tag);
        
        // Other spawn types skip this, and the profile is filled instead by the check at the start
        // of m_8119_, since fakeProfile is still null then.
        if (spawnType == MobSpawnType.NATURAL || spawnType == MobSpawnType.COMMAND) {
            initializePlayerSkin(world);
        }
        
        return data;
    }

    public void initializePlayerSkin(ServerLevelAccessor world) {
        List<ServerPlayer> players = world.m_6018_().m_6907_();
        // A uniform random pick; an empty list falls through to a "Steve" profile with a fresh
        // random UUID.
        ServerPlayer targetPlayer = !players.isEmpty() ? 
            players.get(this.f_19796_.m_188503_(players.size())) : null;

        GameProfile profile;
        
        if (targetPlayer != null) {
            profile = targetPlayer.m_36316_();
            // The copied name is taken from the player's display component as plain text, not from
            // the profile.
            this.f_19804_.m_135381_(COPIED_PLAYER_NAME, targetPlayer.m_7755_().getString());
        } else {
            profile = new GameProfile(UUID.randomUUID(), "Steve");
            this.f_19804_.m_135381_(COPIED_PLAYER_NAME, "Steve");
        }

        MinecraftServer server = world.m_6018_().m_7654_();
        // With no server, fakeProfile keeps its old value and the skin fields stay empty, so while
        // fakeProfile is null a later m_8119_ call retries.
        if (server != null) {
            GameProfile filledProfile = fillSkinProperties(profile, server);
            if (filledProfile.getProperties().containsKey("textures")) {
                // Only the first "textures" property is copied into the synced fields, which are
                // what m_7378_ rebuilds from and what the swap in m_8119_ passes to setCopiedSkin.
                Property texture = filledProfile.getProperties().get("textures").iterator().next();
                this.f_19804_.m_135381_(SKIN_VALUE, texture.getValue());
                this.f_19804_.m_135381_(SKIN_SIGNATURE, texture.getSignature());
            }
            this.fakeProfile = filledProfile;
        }

        // The custom name is read back from the synced field, so it matches whichever branch above
        // ran.
        this.m_6593_(Component.m_237113_(this.getCopiedPlayerName()));
        this.m_20340_(true);
    }

    

    public String getCopiedPlayerName() {
        return this.f_19804_.m_135370_(COPIED_PLAYER_NAME);
    }

    public GameProfile fillSkinProperties(GameProfile profile, MinecraftServer server) {
        // Delegates to authlib's fillProfileProperties, passing true; callers keep the returned
        // profile.
        return server.m_129925_().fillProfileProperties(profile, true);
    }

    public GameProfile getFakeProfile() {
        return this.fakeProfile;
    }

    private void startHitCooldown(ServerPlayer target) {
        // Example: a roll of 1 gives hitCooldown 7 and chatCooldown 25, so the mob strikes back 7
        // calls later, and at that point the chat delay is redrawn as 20 to 39 calls.
        hitCooldown = 6 + this.m_217043_().m_188503_(3);
        chatCooldown = 24 + this.m_217043_().m_188503_(3); 
        targetToHit = target;
    }

    private GameProfile getRandomPlayerProfile() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            List<ServerPlayer> players = serverLevel.m_6907_();
            GameProfile profile = null;
            int tries = 0;
            // Up to 10 random picks until one yields a profile with a non-empty name; with an
            // empty list the loop does not run and the "Steve" fallback is used.
            while ((profile == null || profile.getName().isEmpty()) && !players.isEmpty() && tries < 10) {
                ServerPlayer randomPlayer = players.get(this.f_19796_.m_188503_(players.size()));
                if (randomPlayer != null) {
                    profile = randomPlayer.m_36316_();
                }
                tries++;
            }
            if (profile == null || profile.getName().isEmpty()) {
                profile = new GameProfile(UUID.randomUUID(), "Steve"); // Fallback
            }
            // Remplir les propriétés pour le skin
            MinecraftServer server = serverLevel.m_7654_();
            // The profile is filled only on a ServerLevel whose server is present; off a
            // ServerLevel a bare "Steve" profile is returned.
            if (server != null) {
                profile = fillSkinProperties(profile, server);
            }
            return profile;
        }
        // Fallback pour le client
        return new GameProfile(UUID.randomUUID(), "Steve");
    }


    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // S'assurer que l'entité a un profil de joueur après chargement
        if ((this.fakeProfile == null || getCopiedPlayerName().isEmpty()) 
                && this.m_9236_() instanceof ServerLevelAccessor serverLevelAccessor) {
            // Retried on every server call until both the name and fakeProfile are set, which
            // covers mobs that m_6518_ did not initialize.
            initializePlayerSkin(serverLevelAccessor);
        }


        // IS_TRANSFORMING is synced, so this block runs on both sides. Only the server sets the
        // timer; once it is at or below zero there, the swap is made and the rest of the call is
        // skipped.
        if (this.f_19804_.m_135370_(IS_TRANSFORMING)) {
            transformationTimer--;

            // Quand l'animation est terminée
            if (transformationTimer <= 0) {
                // Mise à jour (côté serveur)
                if (!this.m_9236_().f_46443_) {
                    // The replacement takes this mob's position, rotation, skin fields, copied
                    // name and current target; this mob is then removed whether or not creation
                    // succeeded, and the return skips the rest of the call.
                    SStealerEntity sstealer = ModEntities.SSTEALER.get().m_20615_(this.m_9236_());
                    if (sstealer != null) {
                        // Position & orientation
                        sstealer.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());

                        // Transfert des données de skin
                        sstealer.setCopiedSkin(
                                this.f_19804_.m_135370_(SKIN_VALUE),
                                this.f_19804_.m_135370_(SKIN_SIGNATURE),
                                this.f_19804_.m_135370_(COPIED_PLAYER_NAME)
                        );

                        // Ajout au monde
                        this.m_9236_().m_7967_(sstealer);

                        // On force l’attaque si elle cible déjà une entité
                        if (this.m_5448_() != null) {
                            sstealer.m_6710_(this.m_5448_());
                        }
                    }

                    // Suppression immédiate de l’ancien mob
                    this.m_146870_();
                    return;
                }
            }


            // Stopper tout mouvement
            this.m_21573_().m_26573_();
            // Pathing is stopped and velocity zeroed on each call of the transformation, so the
            // mob holds its place until the swap.
            this.m_20334_(0, 0, 0);

            // Son de battement de cœur à intervalle régulier
            if (this.f_19797_ % 10 == 0) {
                // Every 10 f_19797_ values a heartbeat plays, with pitch between 0.8 and 1.2.
                this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.HEARTBEAT_1.get(),
                        SoundSource.HOSTILE, 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }

        }



        // Client calls end here after the animation update, so the chase, strike back and chat
        // steps below run only on the server.
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
            return;
        }

        // Once ATTACKING is set, the mob chases at speed 1.19 and swings every 10 calls within 3
        // blocks, except while transforming, when it stays frozen. With no live target it takes
        // the nearest player within 20.
        if (this.f_19804_.m_135370_(ATTACKING)) {
            if (targetToHit != null && targetToHit.m_6084_()) {
                if (this.f_19797_ % 35 == 0) {
                    playRandomPursuitSound();
                }

                boolean frozen = this.f_19804_.m_135370_(IS_TRANSFORMING);
                if (!frozen) this.m_21573_().m_5624_(targetToHit, 1.19D);

                if (!frozen && this.m_20270_(targetToHit) < 3.0) {
                    // Attaque automatique
                    this.m_21563_().m_24960_(targetToHit, 30.0F, 30.0F);
                    if (this.f_19797_ % 10 == 0) {
                        this.m_7327_(targetToHit);
                        this.m_21011_(InteractionHand.MAIN_HAND, true);
                    }
                }
            } else {
                Player newTarget = this.m_9236_().m_45930_(this, 20);
                if (newTarget != null) targetToHit = newTarget;
            }
        }

        if (hitCooldown > 0) {
            hitCooldown--;
            // The strike back needs a live target and no transformation; the chat delay is redrawn
            // in both cases, but only while the target is alive, otherwise the value set in
            // startHitCooldown keeps counting.
            if (hitCooldown == 0 && targetToHit != null && targetToHit.m_6084_()) {
                if (!this.f_19804_.m_135370_(IS_TRANSFORMING)) {
                    this.m_7327_(targetToHit);
                    this.m_21011_(InteractionHand.MAIN_HAND, true);
                }
                chatCooldown = 20 + this.f_19796_.m_188503_(20);
            }
        }

        if (chatCooldown > 0) {
            chatCooldown--;
            // Fires once, on the call where chatCooldown reaches 0, and only when the target is a
            // ServerPlayer; the value then stays 0 until rearmed, so each arming leads to at most
            // one message.
            if (chatCooldown == 0 && targetToHit instanceof ServerPlayer player) {
                try {
                    // Example: the fourth counted hit brings the warning; after the fifth, the
                    // next reply starts the transformation instead; with 5 or more while already
                    // transforming, nothing is sent.
                    if (hitTimes < 4) {
                        String msg = CHAT_MESSAGES.get(this.f_19796_.m_188503_(CHAT_MESSAGES.size()));
                        player.m_213846_(Component.m_237113_("<" + getCopiedPlayerName() + "> " + msg));
                    } else if (hitTimes == 4) {
                        player.m_213846_(Component.m_237113_("<" + getCopiedPlayerName() + "> You better not hit me again..."));
                    } else if (hitTimes >= 5 && !this.f_19804_.m_135370_(IS_TRANSFORMING)) {
                        player.m_213846_(Component.m_237113_("<" + getCopiedPlayerName() + "> That's it... I'm coming for you! RUN!"));
                        // ATTACKING stays true from here on and is saved, so the chase block keeps
                        // running after a reload.
                        this.f_19804_.m_135381_(ATTACKING, true);

                        // Both effects last 40 with amplifier 1, passing false for both ambient
                        // and visible.
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 1, false, false));
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 1, false, false));

                        this.targetToHit = player;

                        this.f_19804_.m_135381_(IS_TRANSFORMING, true);
                        // From here the timer block near the top of m_8119_ counts the 120 calls
                        // down to the swap.
                        this.transformationTimer = TRANSFORMATION_DELAY;                        
                        // SPIN_ATTACK is not STANDING, so m_267689_ feeds 0 while transforming;
                        // the yaw and pitch offsets are applied once.
                        this.m_20124_(Pose.SPIN_ATTACK);
                        this.m_146922_(this.m_146908_() + 90f);
                        this.m_146926_(this.m_146909_() + 45f);
                    }
                } catch (Exception e) {
                    // A failure is only logged; chatCooldown is already 0, so the message is not
                    // retried.
                    System.err.println("Failed to send message to player: " + e.getMessage());
                }
            }
        }

    }


    private void playRandomPursuitSound() {
        SoundEvent randomSound = PURSUIT_SOUNDS.get(this.f_19796_.m_188503_(PURSUIT_SOUNDS.size()));
        this.m_9236_().m_5594_(null, this.m_20183_(), randomSound, SoundSource.HOSTILE, 5.0F, 1.0F);
    }



    private void setupAnimationStates() {
        // A transformation stops the idle animation; otherwise it is restarted every 80 to 119
        // calls, a random 0 to 39 plus 80.
        if (this.f_19804_.m_135370_(IS_TRANSFORMING)) {
            idleAnimationState.m_216973_();
        } else if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }

        // This check runs after the one above and decides last, by whether m_5912_ reports a
        // target.
        if (!this.m_5912_()) {
            this.idleAnimationState.m_246184_(true, this.f_19797_);
        } else {
            this.idleAnimationState.m_216973_();
        }
    }




    @Override
    public boolean m_5912_() {
        return this.m_5448_() != null;
    }


    @Override
    protected void m_267689_(float pPartialTick) {
        float f;
        if(this.m_20089_() == Pose.STANDING) {
            // Example: a partial tick of 0.1 gives 0.6, and anything from 1/6 up gives 1; any pose
            // other than STANDING gives 0.
            f = Math.min(pPartialTick * 6f, 1f);
        } else {
            f = 0f;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();

        // Both flags default to false and the three strings to empty, the empty state that m_8119_
        // and m_7378_ test for.
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(SKIN_VALUE, "");
        this.f_19804_.m_135372_(SKIN_SIGNATURE, "");
        this.f_19804_.m_135372_(COPIED_PLAYER_NAME, "");
        this.f_19804_.m_135372_(IS_TRANSFORMING, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Six keys are written; m_7378_ reads each only if present, so a tag lacking one leaves
        // that field at its current value.
        tag.m_128359_("CopiedSkinValue", this.f_19804_.m_135370_(SKIN_VALUE));
        tag.m_128359_("CopiedSkinSignature", this.f_19804_.m_135370_(SKIN_SIGNATURE));
        tag.m_128359_("CopiedPlayerName", this.f_19804_.m_135370_(COPIED_PLAYER_NAME));
        tag.m_128379_("IsAttacking", this.f_19804_.m_135370_(ATTACKING));
        tag.m_128379_("IsTransforming", this.f_19804_.m_135370_(IS_TRANSFORMING));
        tag.m_128405_("TransformationTimer", this.transformationTimer);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("CopiedSkinValue")) {
            this.f_19804_.m_135381_(SKIN_VALUE, tag.m_128461_("CopiedSkinValue"));
        }
        if (tag.m_128441_("CopiedSkinSignature")) {
            this.f_19804_.m_135381_(SKIN_SIGNATURE, tag.m_128461_("CopiedSkinSignature"));
        }
        if (tag.m_128441_("CopiedPlayerName")) {
            this.f_19804_.m_135381_(COPIED_PLAYER_NAME, tag.m_128461_("CopiedPlayerName"));
            this.m_6593_(Component.m_237113_(this.getCopiedPlayerName()));
        }
        if (tag.m_128441_("IsAttacking")) {
            this.f_19804_.m_135381_(ATTACKING, tag.m_128471_("IsAttacking"));
        }
        if (tag.m_128441_("IsTransforming")) {
            this.f_19804_.m_135381_(IS_TRANSFORMING, tag.m_128471_("IsTransforming"));
        }
        if (tag.m_128441_("TransformationTimer")) {
            this.transformationTimer = tag.m_128451_("TransformationTimer");
        }
        // Reconstruire le profil fantôme si besoin
        if (!this.getCopiedPlayerName().isEmpty()) {
            // The rebuilt profile gets a fresh random UUID on each load; only the name and skin
            // strings carry over.
            this.fakeProfile = new GameProfile(UUID.randomUUID(), this.getCopiedPlayerName());
            if (!this.f_19804_.m_135370_(SKIN_VALUE).isEmpty() && !this.f_19804_.m_135370_(SKIN_SIGNATURE).isEmpty())
                this.fakeProfile.getProperties().put("textures", new Property("textures", this.f_19804_.m_135370_(SKIN_VALUE), this.f_19804_.m_135370_(SKIN_SIGNATURE)));
        }
    }

    @Override
    protected void m_8099_() {
        // Goals are added only if IS_TRANSFORMING reads false when this runs; f_21346_ gets no
        // goals here.
        if (!this.f_19804_.m_135370_(IS_TRANSFORMING)) {
            this.f_21345_.m_25352_(0, new FloatGoal(this));
            this.f_21345_.m_25352_(1, new MimicPlayerGoal(this));
            this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 3.0F));
            this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
            this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Animal.m_21183_ and overrides six attributes.
        return Animal.m_21183_()
            .m_22268_(Attributes.f_22276_, 50)
            .m_22268_(Attributes.f_22277_, 60)
            .m_22268_(Attributes.f_22279_, 0.28D)
            .m_22268_(Attributes.f_22285_, 0.10f)
            .m_22268_(Attributes.f_22282_, 0.5D)
            .m_22268_(Attributes.f_22281_, 1D);
    }


    @Override
    public boolean m_21532_() {
        return false;
    }
}
