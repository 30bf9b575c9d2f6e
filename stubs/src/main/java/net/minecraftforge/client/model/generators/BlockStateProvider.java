// Stand-in for Forge's BlockStateProvider: the blockstates, block models and block item models a mod declares, written under assets/<modid>.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    private static final String[] FACINGS = {"north", "east", "south", "west"};
    private final PackOutput output;
    private final String modid;
    private final Map<String, JsonObject> files = new LinkedHashMap<>();

    /**
     * The file helper is ignored, so no texture is checked to exist; Forge's provider throws for
     * one that no known pack holds.
     */
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerStatesAndModels();

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation name = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(name.m_135827_(), "block/" + name.m_135815_());
    }

    public ModelFile cubeAll(Block block) {
        return model(blockTexture(block), "minecraft:block/cube_all", "all", blockTexture(block));
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        JsonObject variants = new JsonObject();
        variants.add("", variant(model, 0, 0, false));
        blockstate(block, variants);
        JsonObject item = new JsonObject();
        item.addProperty("parent", model.getLocation().toString());
        ResourceLocation name = ForgeRegistries.BLOCKS.getKey(block);
        files.put(name.m_135827_() + "/models/item/" + name.m_135815_() + ".json", item);
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        ResourceLocation model = blockTexture(block);
        ModelFile straight = model(model, "minecraft:block/stairs", "bottom", texture, "side", texture, "top", texture);
        ModelFile inner = model(new ResourceLocation(model + "_inner"), "minecraft:block/inner_stairs", "bottom", texture, "side", texture, "top", texture);
        ModelFile outer = model(new ResourceLocation(model + "_outer"), "minecraft:block/outer_stairs", "bottom", texture, "side", texture, "top", texture);
        JsonObject variants = new JsonObject();
        for (int f = 0; f < 4; f++) {
            for (String half : new String[]{"bottom", "top"}) {
                for (String shape : new String[]{"inner_left", "inner_right", "outer_left", "outer_right", "straight"}) {
                    int yRot = (f + 1) % 4 * 90 + 180;
                    if (shape.endsWith("left")) yRot += 270;
                    if (!shape.equals("straight") && half.equals("top")) yRot += 90;
                    yRot %= 360;
                    ModelFile file = shape.equals("straight") ? straight : shape.startsWith("inner") ? inner : outer;
                    variants.add("facing=" + FACINGS[f] + ",half=" + half + ",shape=" + shape, variant(file, half.equals("top") ? 180 : 0, yRot, yRot != 0 || half.equals("top")));
                }
            }
        }
        blockstate(block, variants);
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        ResourceLocation model = blockTexture(block);
        JsonObject variants = new JsonObject();
        variants.add("type=bottom", variant(model(model, "minecraft:block/slab", "bottom", texture, "side", texture, "top", texture), 0, 0, false));
        // The double-slab model is used without a check, where Forge's getExistingFile throws if
        // no known pack holds it.
        variants.add("type=double", variant(new ModelFile(doubleslab), 0, 0, false));
        variants.add("type=top", variant(model(new ResourceLocation(model + "_top"), "minecraft:block/slab_top", "bottom", texture, "side", texture, "top", texture), 0, 0, false));
        blockstate(block, variants);
    }

    private ModelFile model(ResourceLocation location, String parent, Object... textures) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent);
        JsonObject map = new JsonObject();
        for (int i = 0; i < textures.length; i += 2) map.addProperty((String) textures[i], textures[i + 1].toString());
        json.add("textures", map);
        files.put(location.m_135827_() + "/models/" + location.m_135815_() + ".json", json);
        return new ModelFile(location);
    }

    private static JsonObject variant(ModelFile model, int xRot, int yRot, boolean uvlock) {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (xRot != 0) json.addProperty("x", xRot);
        if (yRot != 0) json.addProperty("y", yRot);
        if (uvlock) json.addProperty("uvlock", true);
        return json;
    }

    private void blockstate(Block block, JsonObject variants) {
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        ResourceLocation name = ForgeRegistries.BLOCKS.getKey(block);
        files.put(name.m_135827_() + "/blockstates/" + name.m_135815_() + ".json", json);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        files.clear();
        registerStatesAndModels();
        return CompletableFuture.allOf(files.entrySet().stream().map(e -> DataProvider.m_253162_(cache, e.getValue(), output.m_245114_().resolve("assets/" + e.getKey()))).toArray(CompletableFuture[]::new));
    }
}
