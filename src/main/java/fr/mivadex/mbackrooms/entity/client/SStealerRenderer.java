/*
 * Draws an SStealerEntity twice over: the parent draws the base model with the sstealer texture
 * and the glow layer added in the constructor, then a second model is posed and drawn on top with
 * a player skin. The render override pushes the pose stack, turns and offsets it to fit inside the
 * base model, animates the second model and binds the copied profile's skin, or the default skin
 * when none can be resolved. The second model's Mob part is hidden only for that draw and shown
 * again before the stack is popped.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.SStealerEntity;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class SStealerRenderer extends MobRenderer<SStealerEntity, SStealerModel<SStealerEntity>> {

    private final SStealerModel<SStealerEntity> skinModel;

    public SStealerRenderer(EntityRendererProvider.Context context) {
        // The parent receives its own model baked from the SSTEALER layer, and a shadow radius of
        // 0, so no shadow is cast.
        super(context, new SStealerModel<>(context.m_174023_(ModModelLayers.SSTEALER)), 0.0f);
        // Baked from a separate layer definition and kept apart from the parent's model, so it can
        // be posed and drawn a second time with a player texture.
        this.skinModel = new SStealerModel<>(context.m_174023_(ModModelLayers.SSTEALER_SKIN));

        this.m_115326_(new SStealerGlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(SStealerEntity entity) {
        return BackroomsMod.getModResource("textures/entity/sstealer.png");
    }

    @Override
    public void m_7392_(SStealerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // First render the mimic normally
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

        // Then render our custom skin model
        boolean isMoving = entity.m_20184_().m_165925_() > 1.0E-6;
        // Limb phase is age times amount. For example, at tick 40 with partialTicks 0.5 while
        // moving, limbSwing = 40.5 × 0.8 = 32.4; a still entity gets 0 for both values.
        float limbSwingAmount = isMoving ? 0.8F : 0.0F;
        float limbSwing = (entity.f_19797_ + partialTicks) * limbSwingAmount;

        // Scopes the rotation and offsets below to the skin model only; the matching pop is at the
        // end of the method.
        poseStack.m_85836_();

        // Apply body rotation from the base mimic
        float bodyYaw = Mth.m_14189_(partialTicks, entity.f_20884_, entity.f_20883_);
        // Body yaw is interpolated between last and current by partialTicks and negated before
        // turning around the Y axis, so the overlay follows the base body smoothly between ticks.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-bodyYaw));

        // Standard player model orientation adjustments
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));

        // Position adjustments to sit correctly within the mimic
        poseStack.m_252880_(-0.1F, isMoving ? -1.55F : -1.45F, 0.0F);

        // Apply animations
        skinModel.m_6973_(entity, limbSwing, limbSwingAmount, entity.f_19797_ + partialTicks, 0.0F, 0.0F);

        // Hide the Mob part while drawing the skin model
        skinModel.Mob.f_104207_ = false;

        // Set the texture based on the copied profile
        ResourceLocation currentSkinTexture = DefaultPlayerSkin.m_118626_();
        GameProfile copiedProfile = entity.getCopiedProfile();

        // With no profile, or with no "textures" property on it, the default skin chosen above is
        // kept.
        if (copiedProfile != null && copiedProfile.getProperties().containsKey("textures")) {
            SkinManager skinManager = Minecraft.m_91087_().m_91109_();
            Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = skinManager.m_118815_(copiedProfile);

            if (textures.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                MinecraftProfileTexture tex = textures.get(MinecraftProfileTexture.Type.SKIN);
                currentSkinTexture = skinManager.m_118825_(tex, MinecraftProfileTexture.Type.SKIN);
            }
        }

        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(currentSkinTexture));
        // The overlay comes from MobRenderer with a white flash of 0, so hurt tinting still
        // applies; colour multipliers of 1 draw the skin untinted and opaque.
        skinModel.m_7695_(poseStack, vertexconsumer, packedLight, MobRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);

        // Restore the Mob part rendering
        skinModel.Mob.f_104207_ = true;

        // Restores the transform pushed above, so later draws see the stack as the parent left it.
        poseStack.m_85849_();
    }
}
