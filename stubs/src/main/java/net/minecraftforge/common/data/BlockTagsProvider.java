// Stand-in for Forge's BlockTagsProvider: writes the block tags its subclass fills.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockTagsProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<Block>, List<String>> builders = new LinkedHashMap<>();

    /**
     * modId and existingFileHelper are ignored in this stub, whereas Forge keeps the helper to
     * check that referenced tags exist.
     */
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, "tags/blocks");
        this.lookupProvider = lookupProvider;
    }

    /** addTags */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** tag */
    protected TagAppender m_206424_(TagKey<Block> tag) {
        return new TagAppender(builders.computeIfAbsent(tag, t -> new ArrayList<>()));
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        return lookupProvider.thenAccept(provider -> {
            builders.clear();
            m_6577_(provider);
            builders.forEach((tag, values) -> {
                JsonObject json = new JsonObject();
                JsonArray array = new JsonArray();
                values.forEach(array::add);
                json.addProperty("replace", false);
                json.add("values", array);
                // Each tag file is written and awaited in turn in this stub; Forge starts all the
                // writes and joins them together.
                DataProvider.m_253162_(output, json, pathProvider.m_245731_(tag.m_203943_())).join();
            });
        });
    }

    public static class TagAppender {
        private final List<String> values;

        TagAppender(List<String> values) {
            this.values = values;
        }

        /** add */
        public TagAppender m_255245_(Block block) {
            values.add(String.valueOf(ForgeRegistries.BLOCKS.getKey(block)));
            return this;
        }
    }
}
