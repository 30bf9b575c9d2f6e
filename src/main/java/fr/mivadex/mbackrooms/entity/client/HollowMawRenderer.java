/*
 * Renders the hollow maw with a HollowMawModel baked from HOLLOWMAW_LAYER and a 0.5 shadow radius.
 * The base texture is empty, so the visible look comes from the skin and glow layers added in the
 * constructor.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.HollowMawEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HollowMawRenderer extends MobRenderer<HollowMawEntity, HollowMawModel<HollowMawEntity>> {

	/**
	 * Because the base model pass uses empty.png, it shows nothing by itself; HollowMawSkinLayer
	 * draws the real skin.
	 */
	private static final ResourceLocation TEXTURE = BackroomsMod.getModResource("textures/misc/empty.png");
	
	public HollowMawRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new HollowMawModel<HollowMawEntity>(pContext.m_174023_(ModModelLayers.HOLLOWMAW_LAYER)), 0.5f);
        // Layers are added skin first, then glow, so the glow pass is drawn after the skin.
        this.m_115326_(new HollowMawSkinLayer(this));
        this.m_115326_(new HollowMawGlowLayer(this));
	}

	@Override
	public ResourceLocation m_5478_(HollowMawEntity pEntity) {
		return TEXTURE;
	}

	@Override
	public void m_7392_(HollowMawEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
		super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
	}
	 
}
