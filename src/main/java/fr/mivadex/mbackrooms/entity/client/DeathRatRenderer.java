package fr.mivadex.mbackrooms.entity.client;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.DeathRatEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * No extra layers: the death rat texture is the only thing drawn on this model.
 */
public class DeathRatRenderer extends MobRenderer<DeathRatEntity, DeathRatModel<DeathRatEntity>> {

	private static final ResourceLocation TEXTURE = BackroomsMod.getModResource("textures/entity/death_rat.png");

	public DeathRatRenderer(EntityRendererProvider.Context pContext) {
		// The third argument is the shadow radius.
		super(pContext, new DeathRatModel<DeathRatEntity>(pContext.m_174023_(ModModelLayers.DEATH_RAT_LAYER)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(DeathRatEntity pEntity) {
		return TEXTURE;
	}
}
