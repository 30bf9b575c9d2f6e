/*
 * Draws both the body and the glow of the level two entity. LevelTwoEntityRenderer returns
 * empty.png as its own texture, so this layer draws the model twice: first with the glow texture,
 * then with the body texture.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.LevelTwoEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class LevelTwoEntityGlowLayer extends RenderLayer<LevelTwoEntity, LevelTwoEntityModel<LevelTwoEntity>> {
    private static final ResourceLocation GLOW_TEXTURE = BackroomsMod.getModResource("textures/entity/level_two_entity_glow.png");
    private static final ResourceLocation UNDER_GLOW_TEXTURE = BackroomsMod.getModResource("textures/entity/level_two_entity.png");
    
    public LevelTwoEntityGlowLayer(RenderLayerParent<LevelTwoEntity, LevelTwoEntityModel<LevelTwoEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, LevelTwoEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Each texture gets its own render type. The glow type is later paired with a fixed light
        // value, so its brightness does not follow the light at the entity.
        RenderType renderType = RenderType.m_110488_(GLOW_TEXTURE);
        RenderType renderScndType = RenderType.m_110458_(UNDER_GLOW_TEXTURE);

        // The glow pass runs first, with the constant 15728640 in place of packedLight; the body
        // pass after it uses the world light.
        this.m_117386_().m_7695_(matrixStack, buffer.m_6299_(renderType), 15728640, packedLight, 1.0F, 1.0F, 1.0F, 1.0F);
        // The body pass is lit by the packedLight passed in, with no overlay.
        this.m_117386_().m_7695_(matrixStack, buffer.m_6299_(renderScndType), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
