// Stand-in for Minecraft 1.20.1's Entity: position, rotation, motion, level, synched and persistent data, capabilities, removal.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private Level level;
    private final int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    double x, y, z, xo, yo, zo;
    private float yRot, xRot;
    /** yRotO */
    public float f_19859_;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private Pose pose = Pose.STANDING;
    private Component customName;
    private boolean customNameVisible;
    /**
     * A plain field here, while Minecraft keeps air supply in synched entity data.
     */
    private int airSupply = 300;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private final List<ICapabilityProvider> capabilities = new ArrayList<>();
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** tickCount */
    public int f_19797_;
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** fallDistance */
    public float f_19789_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.addAll(event.getCapabilities().values());
    }

    /** defineSynchedData */
    protected void m_8097_() {
    }

    /** tick */
    public void m_8119_() {
        xo = x;
        yo = y;
        zo = z;
        f_19859_ = yRot;
        f_19797_++;
        // Every non-living entity moves by its motion each tick in this stub, while Minecraft's
        // base entity tick moves nothing and leaves movement to subclasses.
        if (!(this instanceof LivingEntity)) move(deltaMovement);
    }

    /**
     * Adds the motion to the position with no block collision, unlike Minecraft's move, which
     * stops the entity at solid blocks; ground here is any non-air block just below the feet.
     */
    void move(Vec3 d) {
        x += d.f_82479_;
        y += d.f_82480_;
        z += d.f_82481_;
        if (d.f_82480_ < 0) f_19789_ -= (float) d.f_82480_;
        onGround = !level.m_8055_(BlockPos.m_274561_(x, y - 1.0E-3, z)).m_60795_();
        if (onGround && f_19789_ > 0) {
            if (this instanceof LivingEntity living) living.m_142535_(f_19789_, 1.0F, m_269291_().fall());
            f_19789_ = 0;
        }
        checkInsideBlocks();
    }

    /** checkInsideBlocks: on the server, each block the entity's box is in learns the entity is inside it (entityInside), while the entity stays in that level. */
    private void checkInsideBlocks() {
        Level in = level;
        if (in.m_5776_()) return;
        double w = type.width / 2.0 - 1.0E-7;
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274561_(x - w, y + 1.0E-7, z - w), BlockPos.m_274561_(x + w, y + type.height - 1.0E-7, z + w))) {
            if (level != in || m_213877_()) return;
            var state = in.m_8055_(pos);
            state.m_60734_().m_7892_(state, in, pos, this);
        }
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        for (ICapabilityProvider provider : capabilities) {
            LazyOptional<T> found = provider.getCapability(cap, null);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /** addAdditionalSaveData */
    public void m_7380_(CompoundTag tag) {
    }

    /** readAdditionalSaveData */
    public void m_7378_(CompoundTag tag) {
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** setLevel: also clears a removal for changing dimension */
    protected void m_284127_(Level level) {
        this.level = level;
        this.removalReason = null;
    }

    /** getServer */
    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** getEntityData */
    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    /** damageSources */
    public DamageSources m_269291_() {
        // A new DamageSources on each call in this stub; Minecraft returns the one its level
        // holds.
        return new DamageSources();
    }

    /** getX */
    public double m_20185_() {
        return x;
    }

    /** getY */
    public double m_20186_() {
        return y;
    }

    /** getZ */
    public double m_20189_() {
        return z;
    }

    /** getEyeY */
    public double m_20188_() {
        return y + type.height * 0.85F;
    }

    /** position */
    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    /** chunkPosition */
    public ChunkPos m_146902_() {
        return new ChunkPos((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
    }

    /** getBoundingBox */
    public AABB m_20191_() {
        double w = type.width / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    /** getBbWidth */
    public float m_20205_() {
        return type.width;
    }

    /** getNameTagOffsetY */
    public float m_278726_() {
        return type.height + 0.5F;
    }

    /** moveTo */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = xo = x;
        this.y = yo = y;
        this.z = zo = z;
        this.yRot = f_19859_ = yRot;
        this.xRot = xRot;
    }

    /** moveTo */
    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, xRot);
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    /** getYRot */
    public float m_146908_() {
        return yRot;
    }

    /** getXRot */
    public float m_146909_() {
        return xRot;
    }

    /** setYRot */
    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    /** setXRot */
    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    /** onGround */
    public boolean m_20096_() {
        return onGround;
    }

    /** isInWater */
    public boolean m_20069_() {
        // Tests only the fluid in the block at the feet and matches only still water, unlike
        // Minecraft, which tracks contact with water-tagged fluids over the bounding box.
        return level.m_6425_(m_20183_()).m_76152_() == Fluids.f_76193_;
    }

    /** distanceTo */
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    /** distanceToSqr */
    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    /** distanceToSqr */
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** isSprinting */
    public boolean m_20142_() {
        return sprinting;
    }

    /** setSprinting */
    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** setShiftKeyDown */
    public void m_20260_(boolean down) {
        this.shiftKeyDown = down;
    }

    /** getPose */
    public Pose m_20089_() {
        return pose;
    }

    /** setPose */
    public void m_20124_(Pose pose) {
        this.pose = pose;
    }

    /** getName */
    public Component m_7755_() {
        return customName != null ? customName : Component.m_237115_(type.descriptionId());
    }

    /** setCustomName */
    public void m_6593_(Component name) {
        this.customName = name;
    }

    /** setCustomNameVisible */
    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    /** setAirSupply */
    public void m_20301_(int air) {
        this.airSupply = air;
    }

    /** getAirSupply */
    int airSupply() {
        return airSupply;
    }

    /** getMaxAirSupply */
    public int m_6062_() {
        return 300;
    }

    /** getSoundSource */
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /** playSound */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch);
    }

    /** getDirection */
    public Direction m_6350_() {
        Direction[] byYaw = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
        return byYaw[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    /** isAlive */
    public boolean m_6084_() {
        return removalReason == null;
    }

    /** isRemoved */
    public boolean m_213877_() {
        return removalReason != null;
    }

    /** remove */
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
    }

    /** discard */
    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED,
        CHANGED_DIMENSION
    }
}
