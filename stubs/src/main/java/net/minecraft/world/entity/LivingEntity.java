// Stand-in for Minecraft 1.20.1's LivingEntity: health, hurt and death events, effects, equipment, attributes, walking, breath under water.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    private int invulnerableTime;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    /** yBodyRot, yBodyRotO: the body's yaw now and a tick before (the stand-in turns no body) */
    public float f_20883_, f_20884_;
    /** walkAnimation */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    /** jumping */
    protected boolean f_20899_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = ForgeHooks.getAttributesView().get(type);
        this.health = (float) m_21133_(Attributes.f_22276_);
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().m_5776_() || m_213877_()) return;
        if (invulnerableTime > 0) invulnerableTime--;
        // This stub checks the block at the eyes only every tenth tick, while Minecraft checks for
        // suffocation every tick.
        if (f_19797_ % 10 == 0 && m_9236_().m_8055_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())).m_280296_()) {
            m_6469_(m_269291_().inWall(), 1.0F);
        }
        if (m_9236_().m_6425_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())).m_76152_() == Fluids.f_76193_) {
            m_20301_(airSupply() - 1);
            if (airSupply() == -20) {
                m_20301_(0);
                m_6469_(m_269291_().drown(), 2.0F);
            }
        } else {
            m_20301_(Math.min(airSupply() + 4, m_6062_()));
        }
        // Expired effects are simply dropped here, without the removal callback that Minecraft
        // runs to undo their attribute modifiers.
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.m_19552_(this)) effects.remove(effect.m_19544_(), effect);
        }
        serverAiStep();
        m_7023_(new Vec3(0, 0, 0));
        m_267651_(false);
    }

    void serverAiStep() {
    }

    /** travel: moves by the motion and the travel vector; the motion is then spent on land and halves in water (no friction or gravity) */
    public void m_7023_(Vec3 travelVector) {
        boolean inWater = m_20069_();
        Vec3 motion = m_21074_(travelVector, 1.0F);
        m_20256_(inWater ? motion.m_82490_(0.5) : new Vec3(0, 0, 0));
    }

    /** handleRelativeFrictionAndCalculateMovement: the travel vector, turned by the yaw, times the speed attribute joins the motion, and the entity moves by it */
    public Vec3 m_21074_(Vec3 travelVector, float friction) {
        // The friction argument is ignored in this stub, whereas Minecraft scales the speed by it
        // when the entity is on the ground.
        Vec3 v = travelVector.m_82490_(m_21133_(Attributes.f_22279_));
        double sin = Math.sin(Math.toRadians(m_146908_())), cos = Math.cos(Math.toRadians(m_146908_()));
        m_20256_(m_20184_().m_82520_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
        move(m_20184_());
        return m_20184_();
    }

    /** calculateEntityAnimation */
    public void m_267651_(boolean includeHeight) {
        double dx = x - xo, dy = includeHeight ? y - yo : 0, dz = z - zo;
        m_267689_((float) Math.sqrt(dx * dx + dy * dy + dz * dz));
    }

    /** updateWalkAnimation */
    protected void m_267689_(float distance) {
        f_267362_.m_267566_(Math.min(distance * 4.0F, 1.0F), 0.4F);
    }

    /** causeFallDamage */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // No Jump Boost reduction and no Forge fall event apply here, unlike Minecraft.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        // Only base values are read here, so attribute modifiers have no effect, unlike
        // Minecraft's attribute map.
        return attributes != null ? attributes.m_22245_(attribute) : attribute.m_22082_();
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !m_21224_();
    }

    /** hurt */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().m_5776_() || m_213877_() || m_21224_()) return false;
        float taken = amount;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            taken = amount - lastHurt;
        } else {
            invulnerableTime = 20;
        }
        lastHurt = amount;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
        }
        // Armor, enchantments, Resistance, shields and the Forge attack and damage events are all
        // skipped in this stub, so the hurt event's amount comes straight off health.
        LivingHurtEvent event = new LivingHurtEvent(this, source, taken);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return false;
        health = Math.max(0.0F, health - event.getAmount());
        if (health <= 0.0F) {
            m_6667_(source);
        } else {
            SoundEvent sound = m_7975_(source);
            if (sound != null) m_5496_(sound, 1.0F, 1.0F);
        }
        return true;
    }

    /** kill */
    public void m_6074_() {
        m_6469_(m_269291_().genericKill(), Float.MAX_VALUE);
    }

    /** die */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || dead) return;
        dead = true;
        m_5907_();
        SoundEvent sound = m_5592_();
        if (sound != null) m_5496_(sound, 1.0F, 1.0F);
        // Removal happens at once here, while Minecraft keeps the body for a death animation
        // before removing it.
        if (!(this instanceof net.minecraft.world.entity.player.Player)) m_142687_(RemovalReason.KILLED);
    }

    /** dropEquipment */
    protected void m_5907_() {
    }

    /** getLastHurtByMob */
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    /** getLastHurtByMobTimestamp */
    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    /** isSleeping */
    public boolean m_5803_() {
        return false;
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old != null && old.m_19564_() > effect.m_19564_()) return false;
        if (old != null && old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_()) return false;
        // The new instance replaces the old one outright, whereas Minecraft merges them through
        // MobEffectInstance.update.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    /** getEffect */
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        equipment.put(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** swing: an arm animation, nothing to keep */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
    }

    /** broadcastBreakEvent: break particles, nothing to keep */
    public void m_21190_(InteractionHand hand) {
    }

    /** getAmbientSound */
    protected SoundEvent m_7515_() {
        return null;
    }

    /** getHurtSound */
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    /** getDeathSound */
    protected SoundEvent m_5592_() {
        return null;
    }
}
