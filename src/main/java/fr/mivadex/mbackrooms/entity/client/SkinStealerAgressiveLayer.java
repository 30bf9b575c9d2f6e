/*
 * Declares a render layer for SkinStealerEntity that sits over a player model. It holds three
 * numbered layer textures and one eyes texture, all resolved through the mod's resource helper.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.SkinStealerEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class SkinStealerAgressiveLayer extends RenderLayer<SkinStealerEntity, PlayerModel<SkinStealerEntity>> {

    /**
     * These are static, so each location is built once when the class loads rather than on every
     * frame.
     */
    private static final ResourceLocation TEXTURE_LAYER_0 = BackroomsMod.getModResource("textures/entity/skin_stealer_layer_0.png");
    private static final ResourceLocation TEXTURE_LAYER_1 = BackroomsMod.getModResource("textures/entity/skin_stealer_layer_1.png");
    private static final ResourceLocation TEXTURE_LAYER_2 = BackroomsMod.getModResource("textures/entity/skin_stealer_layer_2.png");
    private static final ResourceLocation EYES_TEXTURE_LAYER_0 = BackroomsMod.getModResource("textures/entity/skin_stealer_eyes_layer_0.png");

    /**
     * The parent renderer passed here supplies the model and context that the parent class gives
     * to its layers.
     */
    public SkinStealerAgressiveLayer(RenderLayerParent<SkinStealerEntity, PlayerModel<SkinStealerEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, SkinStealerEntity entity,
                        float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                        float netHeadYaw, float headPitch) {
    }
}
