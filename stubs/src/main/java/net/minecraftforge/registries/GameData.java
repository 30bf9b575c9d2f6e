// Stand-in for Forge's GameData: posts RegisterEvent for each registry, in the order Minecraft 1.20.1 creates them.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class GameData {
    private static final String[] ORDER = {"forge:fluid_type", "sound_event", "fluid", "mob_effect", "block", "entity_type",
            "item", "particle_type", "block_entity_type", "menu", "attribute", "worldgen/chunk_generator", "creative_mode_tab"};

    public static void postRegisterEvents(IEventBus modBus) {
        for (String key : ORDER) {
            modBus.post(new RegisterEvent(ResourceKey.m_135788_(new ResourceLocation(key))));
        }
    }
}
