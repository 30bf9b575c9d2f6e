package fr.mivadex.mbackrooms.entity.client;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.BEDEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * No extra layers: the BED texture is the only thing drawn on this model.
 */
public class BEDRenderer extends MobRenderer<BEDEntity, BEDModel<BEDEntity>> {

	private static final ResourceLocation TEXTURE = BackroomsMod.getModResource("textures/entity/bed.png");

	public BEDRenderer(EntityRendererProvider.Context pContext) {
		// The third argument is the shadow radius.
		super(pContext, new BEDModel<BEDEntity>(pContext.m_174023_(ModModelLayers.BED_LAYER)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(BEDEntity pEntity) {
		return TEXTURE;
	}
}
