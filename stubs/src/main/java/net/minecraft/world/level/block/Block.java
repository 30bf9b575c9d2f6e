// Stand-in for Minecraft 1.20.1's Block: a block type with its state definition and default state.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.extensions.IForgeBlock;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike, IForgeBlock {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.m_61101_(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /** box: a shape from pixel coordinates (0-16) */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        defaultState = state;
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return defaultState;
    }

    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** animateTick */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    /** propagatesSkylightDown */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        // Always false in this stub; vanilla Block returns true for a state whose shape is not a
        // full block and that holds no fluid.
        return false;
    }

    /** asItem */
    @Override
    public Item m_5456_() {
        return Item.f_41373_.getOrDefault(this, Items.f_41852_);
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
