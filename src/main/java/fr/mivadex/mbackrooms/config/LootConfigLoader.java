/*
 * Supplies loot tables for two containers, read from JSON files in the game's config folder.
 * loadLoot is the only method that reads from disk: when the file is absent it first has
 * generateDefaultLootFile write a built-in list, then parses the file with Gson into DropEntry
 * objects. loadSpecificLoot maps an integer selector to one of the two fixed paths, and
 * loadAllLoots reads both so that missing files get created. DropEntry keeps the raw item ID
 * string and turns it into a registry ItemStack on demand. Nothing is cached, so every call reads
 * the file again.
 */
package fr.mivadex.mbackrooms.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * All members are static and no field changes after class load, so each loader call depends only
 * on what is on disk at that moment.
 */
public class LootConfigLoader {
    /**
     * One row of a loot table, filled by Gson from a JSON object whose keys match these public
     * field names, or built by createLoot for the defaults.
     */
    public static class DropEntry {
        public String item; // Exemple : "minecraft:glass_bottle"
        public float rarity;
        public boolean unique;

        /**
         * Looks up the item ID in the Forge item registry on every call and wraps the result in a
         * one-item stack. It returns the empty stack when the ID does not split into exactly two
         * parts or the lookup gives null.
         */
        public ItemStack getItemStack() {
            // Sépare l'ID de namespace et nom d'item (minecraft:glass_bottle)
            String[] parts = item.split(":");
            // Exactly two parts are required: "minecraft:dirt" passes, while "dirt" gives one part
            // and "a:b:c" gives three. String.split drops trailing empty strings, so "minecraft:"
            // also gives only one part.
            if (parts.length != 2) {
                System.err.println("Erreur de format pour l'item ID: " + item);
                return ItemStack.f_41583_; // ItemStack vide en cas d'erreur
            }

            String namespace = parts[0];
            String path = parts[1];

            // Recherche l'item avec le registre
            ResourceLocation itemLocation = ResourceLocation.fromNamespaceAndPath(namespace, path);
            // The lookup uses both the namespace and the path, so an ID from any namespace works
            // as long as an item is registered under it.
            Item registeredItem = ForgeRegistries.ITEMS.getValue(itemLocation);

            return registeredItem != null ? new ItemStack(registeredItem) : ItemStack.f_41583_; // Retourne un ItemStack vide si null
        }
    }

    /**
     * One shared Gson instance with default settings handles both reading and writing, and it maps
     * JSON keys to the field names exactly as declared.
     */
    private static final Gson GSON = new Gson();
    /**
     * Both paths point into an mbackrooms subfolder of the Forge config directory and are resolved
     * once, when the class is loaded. generateDefaultLootFile checks for these exact objects.
     */
    private static final Path CARDBOARD_CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("mbackrooms/mbackrooms_cardboard_loot.json");
    private static final Path POOLS_CRATE_CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("mbackrooms/mbackrooms_pools_crate_loot.json");

    /**
     * Reads both tables and discards the results, so its practical effect is to create any missing
     * file with its defaults.
     */
    public static void loadAllLoots() {
        loadLoot(CARDBOARD_CONFIG_PATH);
        loadLoot(POOLS_CRATE_CONFIG_PATH);
    }

    /**
     * Selector 0 gives the cardboard table and 1 gives the pools crate table. Any other value
     * returns null rather than an empty list, so callers must check for null.
     */
    public static List<DropEntry> loadSpecificLoot(int loot_type) {
        if (loot_type == 0)
            return loadLoot(CARDBOARD_CONFIG_PATH);
        else if (loot_type == 1)
            return loadLoot(POOLS_CRATE_CONFIG_PATH);
        return null; //Nothing if other
    }

    /**
     * Returns the parsed list, or an empty list when an IOException occurs. Gson returns null for
     * an empty file. A JsonSyntaxException from malformed content is not an IOException, so it is
     * not caught here and reaches the caller.
     */
    public static List<DropEntry> loadLoot(Path path) {
        try {
            // Vérifie si le fichier existe, sinon le crée
            if (!path.toFile().exists()) {
                // If generation fails, the error is only printed. The FileReader below then throws
                // FileNotFoundException, and the catch turns that into an empty list.
                generateDefaultLootFile(path); // Génère le fichier avec des entrées de base
            }

            // Charge le fichier de configuration
            try (FileReader reader = new FileReader(path.toFile())) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds DropEntry objects instead of generic maps.
                Type listType = new TypeToken<List<DropEntry>>() {}.getType();
                return GSON.fromJson(reader, listType);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static void generateDefaultLootFile(Path path) {
        // Crée une liste d'entrées de loot par défaut
        List<DropEntry> defaultLoot = new ArrayList<>();
        // Paths are compared by reference, not with equals. Only the two static constants select a
        // default list; any other Path, even one naming the same file, gets an empty JSON array
        // written.
        if (path == CARDBOARD_CONFIG_PATH) {
            //Blocks with 0.5 rarity
            defaultLoot.add(createLoot("minecraft:oak_planks", 0.5F, false));
            defaultLoot.add(createLoot("minecraft:birch_planks", 0.5F, false));
            defaultLoot.add(createLoot("minecraft:spruce_planks", 0.5F, false));
            defaultLoot.add(createLoot("minecraft:cobblestone", 0.5F, false));
            defaultLoot.add(createLoot("minecraft:dirt", 0.5F, false));
            defaultLoot.add(createLoot("minecraft:sand", 0.5F, false));
            defaultLoot.add(createLoot("minecraft:glowstone", 0.5F, false));
            defaultLoot.add(createLoot("minecraft:oak_log", 0.5F, false));
            defaultLoot.add(createLoot("minecraft:spruce_log", 0.5F, false));
            defaultLoot.add(createLoot("minecraft:white_wool", 0.5F, false));

            //Items with 0.3 rarity (mostly minerals)
            defaultLoot.add(createLoot("minecraft:coal", 0.3F, false));
            defaultLoot.add(createLoot("minecraft:redstone", 0.3F, false));
            defaultLoot.add(createLoot("minecraft:gold_ingot", 0.3F, false));
            defaultLoot.add(createLoot("minecraft:copper_ingot", 0.3F, false));
            defaultLoot.add(createLoot("minecraft:iron_ingot", 0.3F, false));
            defaultLoot.add(createLoot("minecraft:amethyst_shard", 0.3F, false));

            //Rare items with 0.1 rarity
            defaultLoot.add(createLoot("minecraft:emerald", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:diamond", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:experience_bottle", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:flint", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:gold_nugget", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:book", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:slime_ball", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:black_dye", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:white_dye", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:blue_dye", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:string", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:wheat", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:wheat_seeds", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:gunpowder", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:prismarine", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:prismarine_shard", 0.1F, false));

            defaultLoot.add(createLoot("minecraft:string", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:leather", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:stick", 0.1F, false));

            defaultLoot.add(createLoot("minecraft:bone", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:bucket", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:poppy", 0.1F, true));

            //Food items with 0.2 rarity
            defaultLoot.add(createLoot("minecraft:glow_berries", 0.2F, false));
            defaultLoot.add(createLoot("minecraft:potato", 0.2F, false));
            defaultLoot.add(createLoot("mbackrooms:almond_water", 0.2F, false));
            defaultLoot.add(createLoot("mbackrooms:water_can", 0.2F, false));
            defaultLoot.add(createLoot("mbackrooms:juice", 0.2F, false));
            defaultLoot.add(createLoot("mbackrooms:food_can", 0.2F, false));
            defaultLoot.add(createLoot("minecraft:cooked_chicken", 0.2F, false));
            defaultLoot.add(createLoot("minecraft:cooked_beef", 0.2F, false));
            defaultLoot.add(createLoot("minecraft:carrot", 0.2F, false));

            //Consume items with 0.12
            defaultLoot.add(createLoot("mbackrooms:chalk", 0.12F, true));
            defaultLoot.add(createLoot("mbackrooms:red_chalk", 0.12F, true));
            defaultLoot.add(createLoot("mbackrooms:blue_chalk", 0.12F, true));
            defaultLoot.add(createLoot("mbackrooms:green_chalk", 0.12F, true));
            defaultLoot.add(createLoot("mbackrooms:yellow_chalk", 0.12F, true));
            defaultLoot.add(createLoot("mbackrooms:purple_chalk", 0.12F, true));
            defaultLoot.add(createLoot("mbackrooms:black_chalk", 0.12F, true));

            defaultLoot.add(createLoot("mbackrooms:music_disc_liminal", 0.02F, true));

            //Tools with low rarity
            defaultLoot.add(createLoot("minecraft:iron_axe", 0.1F, true));
            defaultLoot.add(createLoot("minecraft:stone_axe", 0.02F, true));
            defaultLoot.add(createLoot("minecraft:stone_pickaxe", 0.02F, true));
            defaultLoot.add(createLoot("minecraft:iron_pickaxe", 0.1F, true));
            defaultLoot.add(createLoot("minecraft:stone_shovel", 0.02F, true));
            defaultLoot.add(createLoot("minecraft:stone_hoe", 0.02F, true));
            defaultLoot.add(createLoot("minecraft:stone_sword", 0.02F, true));
            defaultLoot.add(createLoot("minecraft:iron_sword", 0.1F, true));
        } else if (path == POOLS_CRATE_CONFIG_PATH) {
            defaultLoot.add(createLoot("minecraft:glass_bottle", 0.8F, true));
            defaultLoot.add(createLoot("minecraft:iron_ingot", 0.8F, true));
            defaultLoot.add(createLoot("mbackrooms:almond_water", 0.8F, true));
            defaultLoot.add(createLoot("minecraft:kelp", 0.8F, false));
            defaultLoot.add(createLoot("minecraft:dried_kelp", 0.8F, false));
            defaultLoot.add(createLoot("minecraft:paper", 0.8F, false));
            defaultLoot.add(createLoot("minecraft:white_dye", 0.8F, false));
            defaultLoot.add(createLoot("minecraft:black_dye", 0.8F, false));
            defaultLoot.add(createLoot("minecraft:yellow_dye", 0.8F, false));
            defaultLoot.add(createLoot("minecraft:white_wool", 0.8F, false));
            defaultLoot.add(createLoot("minecraft:experience_bottle", 0.3F, false));
            defaultLoot.add(createLoot("minecraft:cooked_cod", 0.3F, false));
            defaultLoot.add(createLoot("minecraft:cooked_salmon", 0.3F, false));
            defaultLoot.add(createLoot("minecraft:prismarine_shard", 0.3F, false));
            defaultLoot.add(createLoot("minecraft:glow_ink_sac", 0.3F, false));
            defaultLoot.add(createLoot("mbackrooms:juice", 0.3F, true));
            defaultLoot.add(createLoot("minecraft:book", 0.1F, true));
            defaultLoot.add(createLoot("minecraft:iron_nugget", 0.1F, false));
            defaultLoot.add(createLoot("minecraft:emerald", 0.1F, false));
            defaultLoot.add(createLoot("mbackrooms:chalk", 0.1F, true));
            defaultLoot.add(createLoot("mbackrooms:red_chalk", 0.1F, true));
            defaultLoot.add(createLoot("mbackrooms:blue_chalk", 0.1F, true));
            defaultLoot.add(createLoot("mbackrooms:green_chalk", 0.1F, true));
            defaultLoot.add(createLoot("mbackrooms:yellow_chalk", 0.1F, true));
            defaultLoot.add(createLoot("mbackrooms:purple_chalk", 0.1F, true));
            defaultLoot.add(createLoot("mbackrooms:black_chalk", 0.1F, true));
            defaultLoot.add(createLoot("mbackrooms:music_disc_pools", 0.1F, true));
            defaultLoot.add(createLoot("minecraft:iron_axe", 0.1F, true));
            defaultLoot.add(createLoot("minecraft:stone_axe", 0.1F, true));
            defaultLoot.add(createLoot("minecraft:stone_pickaxe", 0.1F, true));
            defaultLoot.add(createLoot("minecraft:iron_pickaxe", 0.1F, true));
            defaultLoot.add(createLoot("minecraft:stone_shovel", 0.1F, true));
            defaultLoot.add(createLoot("minecraft:trident", 0.01F, true));
            defaultLoot.add(createLoot("minecraft:diamond", 0.03F, true));
        }

        // Sauvegarde les entrées par défaut dans le fichier
        try {
            // Assurez-vous que le répertoire parent existe
            path.getParent().toFile().mkdirs();

            // Enregistre les entrées dans le fichier
            try (FileWriter writer = new FileWriter(path.toFile())) {
                // Writes the list as a JSON array. For example, createLoot("minecraft:dirt", 0.5F,
                // false) becomes {"item":"minecraft:dirt","rarity":0.5,"unique":false}. Editing
                // this file by hand changes later loads, because the defaults are only used while
                // the file is absent.
                GSON.toJson(defaultLoot, writer);
            }
        } catch (IOException e) {
            // A write failure is only printed. loadLoot then finds no file and returns an empty
            // list, and the next call tries to generate the file again.
            e.printStackTrace();
        }
    }
    /**
     * Builds a DropEntry directly from its three values without checking that the ID resolves. An
     * ID that does not resolve only shows up later, as an empty stack from getItemStack.
     */
    private static DropEntry createLoot(String itemID, float rarity, boolean unique) {
        DropEntry entry = new DropEntry();
        entry.item = itemID;
        entry.rarity = rarity;
        entry.unique = unique;
        return entry;
    }
}
