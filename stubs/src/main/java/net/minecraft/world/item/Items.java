// Stand-in for Minecraft 1.20.1's Items: vanilla items, registered under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Each item here is a plain Item built from default properties and registered straight into the
 * Forge item registry, unlike the game, where many items are subclasses (iron_sword is a
 * SwordItem, bucket a BucketItem) and foods such as apple carry food properties.
 */
public class Items {
    /** AIR */
    public static final Item f_41852_ = register("air");
    /** WHITE_WOOL */
    public static final Item f_41870_ = register("white_wool");
    /** STONE */
    public static final Item f_41905_ = register("stone");
    /** IRON_BLOCK */
    public static final Item f_41913_ = register("iron_block");
    /** BARRIER */
    public static final Item f_41940_ = register("barrier");
    /** COBWEB */
    public static final Item f_41951_ = register("cobweb");
    /** TORCH */
    public static final Item f_42000_ = register("torch");
    /** ANVIL */
    public static final Item f_42146_ = register("anvil");
    /** IRON_SWORD */
    public static final Item f_42383_ = register("iron_sword");
    /** IRON_AXE */
    public static final Item f_42386_ = register("iron_axe");
    /** STICK */
    public static final Item f_42398_ = register("stick");
    /** STRING */
    public static final Item f_42401_ = register("string");
    /** FEATHER */
    public static final Item f_42402_ = register("feather");
    /** BREAD */
    public static final Item f_42406_ = register("bread");
    /** APPLE */
    public static final Item f_42410_ = register("apple");
    /** IRON_INGOT */
    public static final Item f_42416_ = register("iron_ingot");
    /** GOLD_INGOT */
    public static final Item f_42417_ = register("gold_ingot");
    /** GOLDEN_APPLE */
    public static final Item f_42436_ = register("golden_apple");
    /** ENCHANTED_GOLDEN_APPLE */
    public static final Item f_42437_ = register("enchanted_golden_apple");
    /** BUCKET */
    public static final Item f_42446_ = register("bucket");
    /** PORKCHOP */
    public static final Item f_42485_ = register("porkchop");
    /** COOKED_PORKCHOP */
    public static final Item f_42486_ = register("cooked_porkchop");
    /** PAINTING */
    public static final Item f_42487_ = register("painting");
    /** RED_DYE */
    public static final Item f_42497_ = register("red_dye");
    /** BONE */
    public static final Item f_42500_ = register("bone");
    /** CAKE */
    public static final Item f_42502_ = register("cake");
    /** PAPER */
    public static final Item f_42516_ = register("paper");
    /** COD */
    public static final Item f_42526_ = register("cod");
    /** SALMON */
    public static final Item f_42527_ = register("salmon");
    /** TROPICAL_FISH */
    public static final Item f_42528_ = register("tropical_fish");
    /** COOKED_COD */
    public static final Item f_42530_ = register("cooked_cod");
    /** COOKED_SALMON */
    public static final Item f_42531_ = register("cooked_salmon");
    /** COOKIE */
    public static final Item f_42572_ = register("cookie");
    /** MELON_SLICE */
    public static final Item f_42575_ = register("melon_slice");
    /** DRIED_KELP */
    public static final Item f_42576_ = register("dried_kelp");
    /** BEEF */
    public static final Item f_42579_ = register("beef");
    /** COOKED_BEEF */
    public static final Item f_42580_ = register("cooked_beef");
    /** CHICKEN */
    public static final Item f_42581_ = register("chicken");
    /** COOKED_CHICKEN */
    public static final Item f_42582_ = register("cooked_chicken");
    /** ENDER_PEARL */
    public static final Item f_42584_ = register("ender_pearl");
    /** SPIDER_EYE */
    public static final Item f_42594_ = register("spider_eye");
    /** CARROT */
    public static final Item f_42619_ = register("carrot");
    /** POTATO */
    public static final Item f_42620_ = register("potato");
    /** SKELETON_SKULL */
    public static final Item f_42647_ = register("skeleton_skull");
    /** NAME_TAG */
    public static final Item f_42656_ = register("name_tag");
    /** RABBIT */
    public static final Item f_42658_ = register("rabbit");
    /** COOKED_RABBIT */
    public static final Item f_42659_ = register("cooked_rabbit");
    /** BAKED_POTATO */
    public static final Item f_42674_ = register("baked_potato");
    /** GOLDEN_CARROT */
    public static final Item f_42677_ = register("golden_carrot");
    /** PUMPKIN_PIE */
    public static final Item f_42687_ = register("pumpkin_pie");
    /** PRISMARINE_SHARD */
    public static final Item f_42695_ = register("prismarine_shard");
    /** MUTTON */
    public static final Item f_42697_ = register("mutton");
    /** COOKED_MUTTON */
    public static final Item f_42698_ = register("cooked_mutton");
    /** BEETROOT */
    public static final Item f_42732_ = register("beetroot");
    /** BARREL */
    public static final Item f_42768_ = register("barrel");
    /** SWEET_BERRIES */
    public static final Item f_42780_ = register("sweet_berries");
    /** MILK_BUCKET */
    public static final Item f_42787_ = register("milk_bucket");
    /** COPPER_INGOT */
    public static final Item f_151052_ = register("copper_ingot");
    /** GLOW_BERRIES */
    public static final Item f_151079_ = register("glow_berries");

    static {
        // Only these ids and the fields above are registered, unlike the game, which registers
        // every vanilla item and gives each one its own field.
        for (String id : new String[] {"oak_planks", "birch_planks", "spruce_planks", "cobblestone", "dirt", "sand",
                "glowstone", "oak_log", "spruce_log", "coal", "redstone", "amethyst_shard", "emerald", "diamond",
                "experience_bottle", "flint", "gold_nugget", "book", "slime_ball", "black_dye", "white_dye", "blue_dye",
                "yellow_dye", "wheat", "wheat_seeds", "gunpowder", "prismarine", "leather", "poppy", "stone_axe",
                "stone_pickaxe", "iron_pickaxe", "stone_shovel", "stone_hoe", "stone_sword", "glass_bottle", "kelp",
                "glow_ink_sac", "iron_nugget", "trident"}) {
            register(id);
        }
    }

    private static Item register(String id) {
        Item item = new Item(new Item.Properties());
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(id), item);
        return item;
    }
}
