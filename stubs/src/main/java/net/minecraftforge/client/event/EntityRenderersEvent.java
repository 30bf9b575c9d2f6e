// Stand-in for Forge's EntityRenderersEvent: entity rendering registrations (model layer definitions).
package net.minecraftforge.client.event;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
            Minecraft.m_91087_().m_167973_().register(layer, definition);
        }
    }
}
