/*
 * Draws a SkinStealerEntity as a player wearing a skin rebuilt from the texture value and
 * signature strings synced on the entity. Each render call resolves the skin and arm style, swaps
 * the parent's active model to the slim or normal instance, runs the pose setup, lets the parent
 * draw with the head and held-item layers, then draws the copied player name. The skin and slim
 * flag are renderer fields overwritten on every call, so the texture lookup the parent makes reads
 * the values just set for the entity being drawn.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import fr.mivadex.mbackrooms.entity.custom.SkinStealerEntity;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class SkinStealerRenderer extends MobRenderer<SkinStealerEntity, SkinStealerModel> {
    private final SkinStealerModel normalModel;
    private final SkinStealerModel slimModel;
    /**
     * Written by updateSkin. It stays null until a skin is first resolved, and the texture lookup
     * then falls back to the default skin.
     */
    private ResourceLocation currentSkin;
    private boolean isSlim;

    public SkinStealerRenderer(EntityRendererProvider.Context context) {
        // The parent gets a normal-arm model with a 0.5 shadow radius. The render override
        // replaces it with one of the two instances below before each draw.
        super(context, new SkinStealerModel(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        this.normalModel = new SkinStealerModel(context.m_174023_(ModelLayers.f_171162_), false);
        this.slimModel = new SkinStealerModel(context.m_174023_(ModelLayers.f_171166_), true);

        this.m_115326_(new CustomHeadLayer<>(this,
                context.m_174027_(), context.m_234598_()));
        this.m_115326_(new ItemInHandLayer<>(this,
                context.m_234598_()));
    }

    @Override
    public void m_7392_(SkinStealerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (entity.m_20088_() == null) return;

        updateSkin(entity);

        // Must come after updateSkin, which sets the slim flag read here.
        this.f_115290_ = isSlim ? slimModel : normalModel;

        // Ensure proper animations are setup
        setupAnimations(entity, partialTicks);

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

        // Ensure name is still rendered
        this.renderNameTag(entity, "", poseStack, buffer, packedLight);
        // The punch swing of an attacking skin stealer is part of SkinStealerModel's pose.
    }

    protected void renderNameTag(SkinStealerEntity entity, String name, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        String copiedName = entity.getCopiedPlayerName();
        if (copiedName == null || copiedName.isEmpty()) return;

        // 4096 is 64 squared, so the name is skipped beyond a distance of 64 from the camera.
        double distanceSqr = this.f_114476_.m_114471_(entity);
        if (distanceSqr > 4096.0D) return;

        poseStack.m_85836_();
        // Raises the stack by the height the entity reports and turns it to face the camera. The
        // negative X and Y scale keeps the text upright and left-to-right at 1/40 size.
        poseStack.m_85837_(0.0D, entity.m_278726_(), 0.0D);
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_85841_(-0.025F, -0.025F, 0.025F);

        Font font = m_114481_();
        // Centres the text on the entity: for example, a 40-pixel-wide name starts at x = −20.
        float x = (float)(-font.m_92895_(copiedName) / 2);
        float opacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25F);
        // Background alpha comes from the client option, with 0.25 as the fallback. For example,
        // 0.25 × 255 = 63 in the top byte gives 0x3F000000.
        int backgroundColor = (int)(opacity * 255.0F) << 24;

        poseStack.m_85836_();
        // The see-through pass with its background is nudged 0.01 on Z inside its own push. The
        // normal pass below therefore draws at the unshifted position.
        poseStack.m_252880_(0.0F, 0.0F, 0.01F);
        font.m_271703_(copiedName, x, 0.0F, 16777215, false,
                poseStack.m_85850_().m_252922_(), buffer,
                Font.DisplayMode.SEE_THROUGH, backgroundColor, packedLight);
        poseStack.m_85849_();

        // The second pass draws in normal mode with no background. Colour 16777215 is 0xFFFFFF,
        // white.
        font.m_271703_(copiedName, x, 0.0F, 16777215, false,
                poseStack.m_85850_().m_252922_(), buffer,
                Font.DisplayMode.NORMAL, 0, packedLight);

        poseStack.m_85849_();
    }

    private void updateSkin(SkinStealerEntity entity) {
        // Runs only on a client-side level, since the skin manager below belongs to the client.
        if (!entity.m_9236_().m_5776_()) return;

        String skinValue = entity.m_20088_().m_135370_(SkinStealerEntity.SKIN_VALUE);
        String skinSignature = entity.m_20088_().m_135370_(SkinStealerEntity.SKIN_SIGNATURE);

        // If either string is empty, the default skin and normal arms are used.
        if (skinValue.isEmpty() || skinSignature.isEmpty()) {
            // Fall back to the default skin
            currentSkin = DefaultPlayerSkin.m_118626_();
            isSlim = false;
            return;
        }

        // Create a fake GameProfile to use with SkinManager
        GameProfile fakeProfile = new GameProfile(UUID.randomUUID(), "SkinStealer");
        fakeProfile.getProperties().put("textures",
                new Property("textures", skinValue, skinSignature));

        // Use SkinManager to get the skin
        SkinManager skinManager = Minecraft.m_91087_().m_91109_();
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures =
                skinManager.m_118815_(fakeProfile);

        // When no skin entry is returned, currentSkin and isSlim keep their earlier values.
        if (textures.containsKey(MinecraftProfileTexture.Type.SKIN)) {
            MinecraftProfileTexture tex =
                    textures.get(MinecraftProfileTexture.Type.SKIN);
            currentSkin = skinManager.m_118825_(tex,
                    MinecraftProfileTexture.Type.SKIN);
            // Arms are slim only when the texture's "model" metadata equals "slim"; a missing
            // entry gives normal arms.
            isSlim = "slim".equals(tex.getMetadata("model"));
        }
    }

    private Player getRandomPlayer() {
        if (Minecraft.m_91087_().f_91073_ == null) return null;
        List<Player> players = Minecraft.m_91087_().f_91073_.m_6907_()
                .stream().map(p -> (Player)p)
                .toList();
        if (players.isEmpty()) return null;
        return players.get(new Random().nextInt(players.size()));
    }

    /**
     * Poses the active model with no limb swing, passing the entity's yaw as head yaw and its
     * pitch as head pitch.
     */
    private void setupAnimations(SkinStealerEntity entity, float partialTicks) {
        // Call the model's setupAnim method to ensure animations are applied
        this.f_115290_.m_6973_(
                entity,
                0.0F,                   // limbSwing
                0.0F,                   // limbSwingAmount
                entity.f_19797_ + partialTicks, // ageInTicks
                entity.m_146908_(),     // netHeadYaw
                entity.m_146909_()      // headPitch
        );

        // While the idle animation state is started, head yaw and pitch are zeroed after the pose
        // setup, so the head faces straight ahead.
        if (entity.idleAnimationState.m_216984_()) {
            f_115290_.f_102808_.f_104204_ = 0;
            f_115290_.f_102808_.f_104203_ = 0;
        }
    }

    @Override
    protected void m_7546_(SkinStealerEntity entity, PoseStack poseStack, float partialTicks) {
        // Scale the model to match player size
        float scale = 0.9375F; // Player-sized
        // 0.9375 is 15/16, applied equally to all three axes.
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    protected void m_7523_(SkinStealerEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        // Turns by 180 − yaw around Y; for example, a yaw of 90 gives a 90° turn.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotationYaw));
    }

    @Override
    public ResourceLocation m_5478_(SkinStealerEntity entity) {
        return currentSkin != null ? currentSkin : DefaultPlayerSkin.m_118626_();
    }
}
