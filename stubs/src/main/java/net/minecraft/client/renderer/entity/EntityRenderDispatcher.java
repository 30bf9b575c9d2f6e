// Stand-in for Minecraft 1.20.1's EntityRenderDispatcher: finds each entity's renderer (made from the registered providers on first use) and runs it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private final Minecraft minecraft;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRenderDispatcher(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** getRenderer: null for a type with no registered renderer */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.m_6095_(), type -> {
            EntityRendererProvider<?> provider = EntityRenderers.provider(type);
            return provider == null ? null : provider.m_174009_(new EntityRendererProvider.Context(this, minecraft.m_167973_(), minecraft.f_91062_));
        });
    }

    /** render */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) return;
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, poseStack, buffer, light);
        poseStack.m_85849_();
    }

    /** setRenderShadow */
    public void m_114468_(boolean renderShadow) {
    }

    /** distanceToSqr: from the camera, which is the local player */
    public double m_114471_(Entity entity) {
        return minecraft.f_91074_ == null ? 0.0 : minecraft.f_91074_.m_20280_(entity);
    }

    /** cameraOrientation */
    public Quaternionf m_253208_() {
        return new Quaternionf();
    }
}
