/*
 * Renders the level two entity at 2.5 times its model size, with no shadow. Its own texture is
 * empty, so LevelTwoEntityGlowLayer supplies both the body and the glow.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.LevelTwoEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LevelTwoEntityRenderer extends MobRenderer<LevelTwoEntity, LevelTwoEntityModel<LevelTwoEntity>> {

    public LevelTwoEntityRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new LevelTwoEntityModel<LevelTwoEntity>(pContext.m_174023_(ModModelLayers.LEVEL_TWO_ENTITY)), 0f);
        this.m_115326_(new LevelTwoEntityGlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(LevelTwoEntity pEntity) {
        return BackroomsMod.getModResource("textures/misc/empty.png");
    }

    @Override
    public void m_7392_(LevelTwoEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        pMatrixStack.m_85836_(); // Save the current pose state

        // Scaling before super applies to the model and to every layer, so a cube 4 units wide is
        // drawn 10 units wide.
        float scale = 2.5f;
        pMatrixStack.m_85841_(scale, scale, scale);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);

        // Pops the pose pushed at the start. Without this, the 2.5 scale would stay on the stack
        // for whatever the caller draws next.
        pMatrixStack.m_85849_();
    }
}
