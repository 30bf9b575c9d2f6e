package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder geometry shared by the creature models whose real model is art: a single part
 * holding one box. The real model replaces this one part tree.
 */
public class PlaceholderModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart part;

    protected PlaceholderModel(ModelPart root, String name) {
        // The name must match the part declared in the layer definition.
        this.part = root.m_171324_(name);
    }

    /**
     * One part holding a box centred on the entity. The part sits at 24, the feet of the entity, and
     * the box grows upwards from there.
     */
    protected static LayerDefinition box(String name, int u, int v, float width, float height, float depth, float grow) {
        MeshDefinition meshdefinition = new MeshDefinition();
        meshdefinition.m_171576_().m_171599_(name, CubeListBuilder.m_171558_().m_171514_(u, v).m_171488_(-width / 2, -height, -depth / 2, width, height, depth, new CubeDeformation(grow)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part goes back to its rest pose each frame.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        part.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        return this.part;
    }
}
