// Stand-in for Forge's RenderNameTagEvent: the name tag about to be drawn over an entity, which listeners may replace.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class RenderNameTagEvent extends Event {
    private final Entity entity;
    private Component content;

    /**
     * Only the entity and content are kept here; Forge's event also exposes the renderer, pose
     * stack, buffer, light and partial tick.
     */
    public RenderNameTagEvent(Entity entity, Component content, EntityRenderer<?> renderer, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float partialTick) {
        this.entity = entity;
        this.content = content;
    }

    public Entity getEntity() {
        return entity;
    }

    public Component getContent() {
        return content;
    }

    public void setContent(Component content) {
        this.content = content;
    }
}
