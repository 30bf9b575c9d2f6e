package fr.mivadex.mbackrooms.entity.client;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.VoltFishEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * No extra layers: the volt fish texture is the only thing drawn on this model.
 */
public class VoltfishRenderer extends MobRenderer<VoltFishEntity, VoltFishModel<VoltFishEntity>> {

	private static final ResourceLocation TEXTURE = BackroomsMod.getModResource("textures/entity/voltfish.png");

	public VoltfishRenderer(EntityRendererProvider.Context pContext) {
		// The third argument is the shadow radius.
		super(pContext, new VoltFishModel<VoltFishEntity>(pContext.m_174023_(ModModelLayers.VOLTFISH_LAYER)), 0.2f);
	}

	@Override
	public ResourceLocation m_5478_(VoltFishEntity pEntity) {
		return TEXTURE;
	}
}
