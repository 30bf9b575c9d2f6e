package fr.mivadex.mbackrooms.entity.client;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.GuardianBEDEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * No extra layers: the Guardian BED texture is the only thing drawn on this model.
 */
public class GuardianBEDRenderer extends MobRenderer<GuardianBEDEntity, GuardianBEDModel<GuardianBEDEntity>> {

	private static final ResourceLocation TEXTURE = BackroomsMod.getModResource("textures/entity/guardian_bed.png");

	public GuardianBEDRenderer(EntityRendererProvider.Context pContext) {
		// The third argument is the shadow radius.
		super(pContext, new GuardianBEDModel<GuardianBEDEntity>(pContext.m_174023_(ModModelLayers.GUARDIAN_BED_LAYER)), 0.6f);
	}

	@Override
	public ResourceLocation m_5478_(GuardianBEDEntity pEntity) {
		return TEXTURE;
	}
}
