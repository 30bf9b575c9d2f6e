/*
 * Draws the smiler's parent model twice more over the base render: first with the glow texture,
 * then with the smiler texture. Each pass builds its render type from a static location and passes
 * a fixed number in the light argument in place of the scene light.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.SmilerEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class SmilerGlowLayer extends RenderLayer<SmilerEntity, SmilerModel<SmilerEntity>> {

    /**
     * These are static, so the two locations are resolved once when the class loads.
     */
    private static final ResourceLocation GLOW_TEXTURE = BackroomsMod.getModResource("textures/entity/smiler_glow.png");
    private static final ResourceLocation UNDER_GLOW_TEXTURE = BackroomsMod.getModResource("textures/entity/smiler.png");

    public SmilerGlowLayer(RenderLayerParent<SmilerEntity, SmilerModel<SmilerEntity>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, SmilerEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        RenderType renderType = RenderType.m_110488_(GLOW_TEXTURE);
        RenderType renderScndType = RenderType.m_110488_(UNDER_GLOW_TEXTURE);
        // Both passes draw the same parent model in the current pose, with colour multipliers of 1
        // so the textures are untinted and opaque.
        this.m_117386_().m_7695_(matrixStack, buffer.m_6299_(renderType), 15728640, packedLight, 1,1,1,1);
        this.m_117386_().m_7695_(matrixStack, buffer.m_6299_(renderScndType), 11234742, packedLight, 1,1,1,1);
    }
}
