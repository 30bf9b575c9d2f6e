package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.HollowMawEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * A single eyes pass over the skin layer. It fades with the skin, so the glow is gone once the
 * hollow maw has faded out.
 */
public class HollowMawGlowLayer extends RenderLayer<HollowMawEntity, HollowMawModel<HollowMawEntity>> {
    private static final ResourceLocation GLOW_TEXTURE = BackroomsMod.getModResource("textures/entity/hollow_maw_glow.png");

    public HollowMawGlowLayer(RenderLayerParent<HollowMawEntity, HollowMawModel<HollowMawEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, HollowMawEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        RenderType renderType = RenderType.m_110488_(GLOW_TEXTURE);

        // Full brightness, and the same opacity in every channel as HollowMawSkinLayer.
        float opacity = entity.opacity;
        this.m_117386_().m_7695_(matrixStack, buffer.m_6299_(renderType), 15728640, OverlayTexture.f_118083_, opacity, opacity, opacity, opacity);
    }
}
