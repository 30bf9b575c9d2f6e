// Stand-in for Forge's RegisterDimensionSpecialEffectsEvent: dimension effects registered by their id.
package net.minecraftforge.client.event;

import java.util.Map;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterDimensionSpecialEffectsEvent extends Event {
    private final Map<ResourceLocation, DimensionSpecialEffects> effects;

    public RegisterDimensionSpecialEffectsEvent(Map<ResourceLocation, DimensionSpecialEffects> effects) {
        this.effects = effects;
    }

    public void register(ResourceLocation id, DimensionSpecialEffects effect) {
        effects.put(id, effect);
    }
}
