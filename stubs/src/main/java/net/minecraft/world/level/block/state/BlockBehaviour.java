// Stand-in for Minecraft 1.20.1's BlockBehaviour: block properties and the overridable block callbacks.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockBehaviour {
    private final Properties properties;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    /** getCollisionShape */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    /** entityInside */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    /** skipRendering */
    public boolean m_6104_(BlockState state, BlockState neighbor, Direction direction) {
        return false;
    }

    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /** onRemove */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
    }

    /** updateShape */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** tick */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
    }

    /** getShadeBrightness */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        // Always 0.2 here; vanilla returns 0.2 only when the collision shape is a full block and
        // 1.0 otherwise.
        return 0.2F;
    }

    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) {
        // Always false here; vanilla returns the random-ticks flag from the block's properties.
        return false;
    }

    /** canBeReplaced */
    public boolean m_5946_(BlockState state, Fluid fluid) {
        // Only the replaceable flag counts here; vanilla also lets a fluid replace any state that
        // is not solid.
        return properties.replaceable;
    }

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** getFluidState */
    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    /** getLootTable: "blocks/<path>" in the block's namespace, or minecraft:empty without a table */
    public final ResourceLocation m_60589_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey((Block) this);
        return properties.noLootTable ? new ResourceLocation("empty") : new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean replaceable;
        boolean noLootTable;
        boolean liquid;
        ToIntFunction<BlockState> lightEmission = s -> 0;

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** copy */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties();
            p.hasCollision = block.properties.hasCollision;
            p.replaceable = block.properties.replaceable;
            p.liquid = block.properties.liquid;
            p.lightEmission = block.properties.lightEmission;
            return p;
        }

        /** noCollission */
        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        /** noOcclusion */
        public Properties m_60955_() {
            // Ignored in this stub; vanilla turns off occlusion for the block.
            return this;
        }

        /** strength */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            // Both values are ignored here; vanilla stores them as destroy time and explosion
            // resistance.
            return this;
        }

        /** strength */
        public Properties m_60978_(float strength) {
            return this;
        }

        /** noLootTable */
        public Properties m_222994_() {
            noLootTable = true;
            return this;
        }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> light) {
            lightEmission = light;
            return this;
        }

        /** sound */
        public Properties m_60918_(SoundType sound) {
            // The sound, map colour, push reaction and emissive predicate setters ignore their
            // arguments here, unlike vanilla, which stores them.
            return this;
        }

        /** mapColor */
        public Properties m_284180_(MapColor color) {
            return this;
        }

        /** pushReaction */
        public Properties m_278166_(PushReaction reaction) {
            return this;
        }

        /** emissiveRendering */
        public Properties m_60991_(StatePredicate predicate) {
            return this;
        }

        /** liquid */
        public Properties m_278788_() {
            liquid = true;
            return this;
        }

        /** replaceable */
        public Properties m_280170_() {
            replaceable = true;
            return this;
        }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public abstract static class BlockStateBase {
        private final Block owner;
        private final Map<Property<?>, Comparable<?>> values;
        Map<Map<Property<?>, Comparable<?>>, BlockStateBase> table;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            this.owner = owner;
            this.values = values;
        }

        /** getBlock */
        public Block m_60734_() {
            return owner;
        }

        /** is */
        public boolean m_60713_(Block block) {
            return owner == block;
        }

        /** getValue */
        public <T extends Comparable<T>> T m_61143_(Property<T> property) {
            Comparable<?> v = values.get(property);
            if (v == null) {
                throw new IllegalArgumentException(owner + " has no property " + property);
            }
            return (T) v;
        }

        /** setValue */
        public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
            if (!values.containsKey(property)) {
                throw new IllegalArgumentException(owner + " has no property " + property);
            }
            Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
            m.put(property, value);
            BlockStateBase s = table.get(m);
            if (s == null) {
                throw new IllegalArgumentException(property + " of " + owner + " cannot be " + value);
            }
            return (BlockState) s;
        }

        /** isAir */
        public boolean m_60795_() {
            return owner == Blocks.f_50016_;
        }

        /** canBeReplaced */
        public boolean m_247087_() {
            return ((BlockBehaviour) owner).properties.replaceable;
        }

        /** isSolid */
        public boolean m_280296_() {
            Properties p = ((BlockBehaviour) owner).properties;
            // Vanilla derives solidity from the size of the collision shape unless the properties
            // force it on or off; this rule is a stub approximation.
            return !m_60795_() && p.hasCollision && !p.replaceable && !p.liquid;
        }

        /** isRedstoneConductor: a solid full block */
        public boolean m_60804_(BlockGetter level, BlockPos pos) {
            // Vanilla's default test is whether the collision shape is a full block, not isSolid.
            return m_280296_();
        }

        /** liquid */
        public boolean m_278721_() {
            return ((BlockBehaviour) owner).properties.liquid;
        }

        /** getFluidState */
        public FluidState m_60819_() {
            return owner.m_5888_((BlockState) this);
        }

        /** rotate */
        public BlockState m_60717_(Rotation rotation) {
            return owner.m_6843_((BlockState) this, rotation);
        }

        /** updateShape */
        public BlockState m_60728_(Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return owner.m_7417_((BlockState) this, direction, neighbor, level, pos, neighborPos);
        }

        /** getLightEmission */
        public int m_60791_() {
            return ((BlockBehaviour) owner).properties.lightEmission.applyAsInt((BlockState) this);
        }

        @Override
        public String toString() {
            return owner + (values.isEmpty() ? "" : values.toString());
        }
    }
}
