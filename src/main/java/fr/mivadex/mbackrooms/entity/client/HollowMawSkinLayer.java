/*
 * Draws the hollow maw model a second time with its real skin texture. The skin is faded by the
 * entity's opacity field, which is read again on every frame.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.HollowMawEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class HollowMawSkinLayer extends RenderLayer<HollowMawEntity, HollowMawModel<HollowMawEntity>> {
    private static final ResourceLocation TEXTURE = BackroomsMod.getModResource("textures/entity/hollow_maw.png");

    
    public HollowMawSkinLayer(RenderLayerParent<HollowMawEntity, HollowMawModel<HollowMawEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, HollowMawEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // A render type for TEXTURE is built on every call, and its buffer is taken from the
        // shared buffer source.
        RenderType renderType = RenderType.m_110470_(TEXTURE);
        VertexConsumer vertexConsumer = buffer.m_6299_(renderType);

        // opacity scales all four colour channels, not just alpha. At 0.5 the skin is both half as
        // bright and half transparent, and at 0 it disappears.
        float opacity = entity.opacity;
        this.m_117386_().m_7695_(matrixStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, opacity, opacity, opacity, opacity);
    }
}
