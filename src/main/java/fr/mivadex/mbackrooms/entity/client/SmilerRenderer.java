package fr.mivadex.mbackrooms.entity.client;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.SmilerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Like the level two entity, the base texture is empty: SmilerGlowLayer draws both the smile and
 * the glow.
 */
public class SmilerRenderer extends MobRenderer<SmilerEntity, SmilerModel<SmilerEntity>> {

	private static final ResourceLocation TEXTURE = BackroomsMod.getModResource("textures/misc/empty.png");

	public SmilerRenderer(EntityRendererProvider.Context pContext) {
		// A shadow radius of 0 means the Smiler casts no shadow.
		super(pContext, new SmilerModel<SmilerEntity>(pContext.m_174023_(ModModelLayers.SMILER_LAYER)), 0f);
		this.m_115326_(new SmilerGlowLayer(this));
	}

	@Override
	public ResourceLocation m_5478_(SmilerEntity pEntity) {
		return TEXTURE;
	}
}
