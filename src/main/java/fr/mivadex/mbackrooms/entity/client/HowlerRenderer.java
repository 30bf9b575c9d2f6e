/*
 * Renders the howler with a HowlerModel baked from HOWLER_LAYER, no shadow and howler.png as its
 * texture. The render override passes everything straight to the parent.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.HowlerEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HowlerRenderer extends MobRenderer<HowlerEntity, HowlerModel<HowlerEntity>> {

	public HowlerRenderer(EntityRendererProvider.Context pContext) {
		// The 0f shadow radius gives this mob no shadow.
		super(pContext, new HowlerModel<HowlerEntity>(pContext.m_174023_(ModModelLayers.HOWLER_LAYER)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(HowlerEntity pEntity) {
		// The texture location is rebuilt on every call instead of being kept in a constant.
		return BackroomsMod.getModResource("textures/entity/howler.png");
	}

	@Override
	public void m_7392_(HowlerEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
	    super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
	}
	 
}
