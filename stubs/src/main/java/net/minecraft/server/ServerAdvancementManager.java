// Stand-in for Minecraft 1.20.1's ServerAdvancementManager: the advancements read from the data files.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    /** getAdvancement */
    public Advancement m_136041_(ResourceLocation id) {
        return advancements.get(id);
    }

    /** Host plumbing: an advancement file: its display (title and icon item) and the names of its criteria. */
    void add(ResourceLocation id, JsonObject json) {
        DisplayInfo display = null;
        if (json.has("display")) {
            JsonObject d = json.getAsJsonObject("display");
            ItemStack icon = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(d.getAsJsonObject("icon").get("item").getAsString())));
            JsonElement title = d.get("title");
            // Only a plain string, translate key or text field is read; styles, extra parts and
            // translation arguments the game would decode are lost.
            Component text = title.isJsonPrimitive() ? Component.m_237113_(title.getAsString())
                    : title.getAsJsonObject().has("translate") ? Component.m_237115_(title.getAsJsonObject().get("translate").getAsString())
                    : Component.m_237113_(title.getAsJsonObject().get("text").getAsString());
            display = new DisplayInfo(icon, text);
        }
        advancements.put(id, new Advancement(id, display, Set.copyOf(json.getAsJsonObject("criteria").keySet())));
    }
}
