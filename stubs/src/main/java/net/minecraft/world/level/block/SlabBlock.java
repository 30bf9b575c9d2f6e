// Stand-in for Minecraft 1.20.1's SlabBlock: a half block that can be waterlogged.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61362_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only the waterlogged property is defined; vanilla slabs also have a type property,
        // bottom by default.
        builder.m_61104_(BlockStateProperties.f_61362_);
    }
}
