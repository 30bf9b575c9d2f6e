/*
 * Draws the sstealer model again with only its eyes texture, in a separate render type. The pass
 * uses a fixed light value, so the eyes do not follow the light at the entity.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.SStealerEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class SStealerGlowLayer extends RenderLayer<SStealerEntity, SStealerModel<SStealerEntity>> {
    private static final ResourceLocation GLOW_TEXTURE = BackroomsMod.getModResource("textures/entity/sstealer_eyes.png");

    
    public SStealerGlowLayer(RenderLayerParent<SStealerEntity, SStealerModel<SStealerEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, SStealerEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The render type is rebuilt on each frame from GLOW_TEXTURE. All colour channels stay at
        // 1.0, so the eyes are neither tinted nor faded, unlike in HollowMawSkinLayer.
        RenderType renderType = RenderType.m_110488_(GLOW_TEXTURE);

        this.m_117386_().m_7695_(matrixStack, buffer.m_6299_(renderType), 15728640, packedLight, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
