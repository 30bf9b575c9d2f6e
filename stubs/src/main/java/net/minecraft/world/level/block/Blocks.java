// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the mod names, registered under their vanilla ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Every block here is a plain Block apart from water, unlike vanilla, which uses block subclasses
 * such as LiquidBlock for lava, FireBlock, CactusBlock and PowderSnowBlock. Lava therefore has an
 * empty fluid state, and most blocks lack the strength and sound settings that vanilla gives them.
 */
public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().m_280170_()));
    /** WATER */
    public static final Block f_49990_ = register("water", new LiquidBlock(() -> Fluids.f_76193_, Properties.m_284310_().m_60910_().m_280170_().m_278788_()));
    /** LAVA */
    public static final Block f_49991_ = register("lava", new Block(Properties.m_284310_().m_60910_().m_280170_().m_278788_()));
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_()));
    /** GRANITE */
    public static final Block f_50122_ = register("granite", new Block(Properties.m_284310_()));
    /** POLISHED_GRANITE */
    public static final Block f_50175_ = register("polished_granite", new Block(Properties.m_284310_()));
    /** ANDESITE */
    public static final Block f_50334_ = register("andesite", new Block(Properties.m_284310_()));
    /** SANDSTONE */
    public static final Block f_50011_ = register("sandstone", new Block(Properties.m_284310_()));
    /** WHITE_WOOL */
    public static final Block f_50041_ = register("white_wool", new Block(Properties.m_284310_()));
    /** ORANGE_WOOL */
    public static final Block f_50042_ = register("orange_wool", new Block(Properties.m_284310_()));
    /** YELLOW_WOOL */
    public static final Block f_50098_ = register("yellow_wool", new Block(Properties.m_284310_()));
    /** LIME_WOOL */
    public static final Block f_50099_ = register("lime_wool", new Block(Properties.m_284310_()));
    /** BLUE_WOOL */
    public static final Block f_50105_ = register("blue_wool", new Block(Properties.m_284310_()));
    /** RED_WOOL */
    public static final Block f_50108_ = register("red_wool", new Block(Properties.m_284310_()));
    /** GLASS */
    public static final Block f_50058_ = register("glass", new Block(Properties.m_284310_()));
    /** IRON_BLOCK */
    public static final Block f_50075_ = register("iron_block", new Block(Properties.m_284310_()));
    /** BRICKS */
    public static final Block f_50076_ = register("bricks", new Block(Properties.m_284310_()));
    /** FIRE */
    public static final Block f_50083_ = register("fire", new Block(Properties.m_284310_().m_60910_().m_280170_()));
    /** SOUL_FIRE */
    public static final Block f_50084_ = register("soul_fire", new Block(Properties.m_284310_().m_60910_().m_280170_()));
    /** CACTUS */
    public static final Block f_50128_ = register("cactus", new Block(Properties.m_284310_()));
    /** QUARTZ_BLOCK */
    public static final Block f_50333_ = register("quartz_block", new Block(Properties.m_284310_()));
    /** SMOOTH_STONE */
    public static final Block f_50352_ = register("smooth_stone", new Block(Properties.m_284310_()));
    /** IRON_TRAPDOOR */
    public static final Block f_50354_ = register("iron_trapdoor", new Block(Properties.m_284310_()));
    /** MAGMA_BLOCK */
    public static final Block f_50450_ = register("magma_block", new Block(Properties.m_284310_()));
    /** BARREL */
    public static final Block f_50618_ = register("barrel", new Block(Properties.m_284310_()));
    /** OAK_PLANKS */
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.m_284310_()));
    /** POWDER_SNOW */
    public static final Block f_152499_ = register("powder_snow", new Block(Properties.m_284310_().m_60910_()));

    private static Block register(String id, Block block) {
        ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation(id), block);
        return block;
    }
}
