/*
 * Runs the data generator in a separate Java process with the test's own class path, writes its
 * output into a temporary folder, then parses a sample of the generated JSON. The sample covers
 * recipes, a blockstate, item models, block tags and block loot tables. The process must exit with
 * 0, and its merged output becomes the failure message, so a failed run shows its log.
 */
package fr.mivadex.mbackrooms.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J60: the data run, started in its own process as the host starts it, writes the mod's data. */
class DataGeneratorsTest {
    /**
     * Parses the whole file as one JSON object; a missing file fails the test with an exception
     * from the read.
     */
    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void theDataRunWritesRecipesModelsTagsAndLootTables(@TempDir Path dir) throws Exception {
        Path out = dir.resolve("generated");
        // The child process uses the same Java home and class path as this test, and its game
        // folder also lives inside the temporary folder, so the run leaves nothing behind.
        Process run = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfml.gameDir=" + dir.resolve("game"), "-cp", System.getProperty("java.class.path"),
                "net.minecraft.data.Main", "--output", out.toString()).redirectErrorStream(true).start();
        // The merged output is read to its end before waitFor, which keeps the child from stalling
        // on a full output pipe.
        String log = new String(run.getInputStream().readAllBytes());
        assertEquals(0, run.waitFor(), log);

        JsonObject shaped = read(out.resolve("data/mbackrooms/recipes/detector.json"));
        assertEquals("minecraft:crafting_shaped", shaped.get("type").getAsString());
        assertEquals("minecraft:gold_ingot", shaped.getAsJsonObject("key").getAsJsonObject("G").get("item").getAsString());
        assertEquals("mbackrooms:detector", shaped.getAsJsonObject("result").get("item").getAsString());
        JsonObject shapeless = read(out.resolve("data/mbackrooms/recipes/calendar.json"));
        assertEquals("minecraft:crafting_shapeless", shapeless.get("type").getAsString());
        assertEquals(2, shapeless.getAsJsonArray("ingredients").size());

        assertEquals("mbackrooms:block/one_tiles", read(out.resolve("assets/mbackrooms/blockstates/one_tiles.json"))
                .getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString());
        assertEquals("mbackrooms:item/music_disc_liminal", read(out.resolve("assets/mbackrooms/models/item/music_disc_liminal.json"))
                .getAsJsonObject("textures").get("layer0").getAsString());
        // The four block tags must be present as files; only the iron-tool tag has its contents
        // checked below, for the tv block.
        for (String tag : new String[]{"mineable/axe", "mineable/pickaxe", "needs_iron_tool", "needs_stone_tool"}) {
            assertTrue(Files.exists(out.resolve("data/minecraft/tags/blocks/" + tag + ".json")), tag);
        }
        assertTrue(read(out.resolve("data/minecraft/tags/blocks/needs_iron_tool.json")).getAsJsonArray("values").toString().contains("mbackrooms:tv"));
        // For each of these blocks, the first entry of the first pool must drop the block itself.
        for (String block : new String[]{"tv", "thirtyseven_lamp"}) {
            assertEquals("mbackrooms:" + block, read(out.resolve("data/mbackrooms/loot_tables/blocks/" + block + ".json")).getAsJsonArray("pools").get(0)
                    .getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        }
        // Each of these stair and slab item models must name its block model as its parent.
        for (String item : new String[]{"pools_wall_stairs", "pools_wall_slab", "pools_floor_stairs", "pools_floor_slab"}) {
            assertEquals("mbackrooms:block/" + item, read(out.resolve("assets/mbackrooms/models/item/" + item + ".json")).get("parent").getAsString());
        }
    }
}
