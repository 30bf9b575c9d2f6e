/*
 * Builds the hollow maw's model as a tree of named parts and poses that tree on each frame.
 * createBodyLayer describes the tree once. The constructor then takes the baked root and looks up
 * the children by name, so every string it uses must match a name given in createBodyLayer. On
 * each frame, m_6973_ runs m_233569_ over every part, turns the head and then applies the walk and
 * idle animations. m_7695_ draws the whole tree through its root, mob.
 */
package fr.mivadex.mbackrooms.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fr.mivadex.mbackrooms.entity.animations.ModAnimationsDefinitions;
import fr.mivadex.mbackrooms.entity.custom.HollowMawEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class HollowMawModel<T extends Entity> extends HierarchicalModel<T> {
    /**
     * mob is the root of the tree: m_7695_ draws it and m_142109_ returns it, and every other
     * field is reached through it.
     */
    private final ModelPart mob;
	/**
	 * These fields hold the pivot groups and named pieces. The cube_rN pieces from createBodyLayer
	 * have no field and move only with their parents.
	 */
	private final ModelPart bottom;
	private final ModelPart legs;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;
	private final ModelPart top;
	private final ModelPart torso;
	private final ModelPart spikes;
	private final ModelPart head;
	private final ModelPart mouth;
	private final ModelPart arms;
	private final ModelPart rightArm;
	private final ModelPart leftArm;

	/**
	 * Looks up each part through its parent: legs sits under bottom, head under torso and arms
	 * under top. If a part is renamed or moved in createBodyLayer, the matching lookup here must
	 * change too.
	 */
	public HollowMawModel(ModelPart root) {
		this.mob = root.m_171324_("mob");
		this.bottom = mob.m_171324_("bottom");
		this.legs = bottom.m_171324_("legs");
		this.rightLeg = legs.m_171324_("rightLeg");
		this.leftLeg = legs.m_171324_("leftLeg");
		this.top = mob.m_171324_("top");
		this.torso = top.m_171324_("torso");
		this.spikes = torso.m_171324_("spikes");
		this.head = torso.m_171324_("head");
		this.mouth = head.m_171324_("mouth");
		this.arms = top.m_171324_("arms");
		this.rightArm = arms.m_171324_("rightArm");
		this.leftArm = arms.m_171324_("leftArm");
	}

	/**
	 * Parts with an empty cube list (mob, legs, top, torso, spikes, arms, rightArm, leftArm) only
	 * act as pivots, whose offsets move their children. Each rotated cube sits in its own cube_rN
	 * child, so its rotation stays local to that piece.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// mob sits at y 24, and bottom and top are offset from it. This puts the bottom pivot at
		// 24 - 9 = 15 and the top pivot at 24 - 14 = 10 in model units.
		PartDefinition mob = partdefinition.m_171599_("mob", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition bottom = mob.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(20, 15).m_171488_(-2.0F, -1.25F, -1.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -9.0F, 0.0F));

		PartDefinition legs = bottom.m_171599_("legs", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Left pieces mirror the right ones: the x offsets change sign and so do the y and z
		// rotations. For example, cube_r1 tilts +0.1745 rad on z and cube_r3 tilts -0.1745 rad,
		// about 10 degrees each way.
		PartDefinition rightLeg = legs.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(32, 9).m_171488_(-2.49F, 7.3647F, -3.0491F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-2.0F, 0.75F, 1.25F));

		PartDefinition cube_r1 = rightLeg.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.23F)), PartPose.m_171423_(-1.0F, 1.0F, 0.0F, -0.1745F, 0.0F, 0.1745F));

		PartDefinition cube_r2 = rightLeg.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(6, 26).m_171488_(-1.0F, -4.0F, -2.0F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(-1.3807F, 6.278F, 0.4667F, 0.2164F, 0.0283F, 0.0467F));

		PartDefinition leftLeg = legs.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(14, 39).m_171488_(0.49F, 7.3647F, -3.0491F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(2.0F, 0.75F, 1.25F));

		PartDefinition cube_r3 = leftLeg.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(36, 14).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.23F)), PartPose.m_171423_(1.0F, 1.0F, 0.0F, -0.1745F, 0.0F, -0.1745F));

		PartDefinition cube_r4 = leftLeg.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(30, 22).m_171488_(-1.0F, -4.0F, -2.0F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(1.3807F, 6.278F, 0.4667F, 0.2164F, -0.0283F, -0.0467F));

		PartDefinition top = mob.m_171599_("top", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -14.0F, 0.0F));

		PartDefinition torso = top.m_171599_("torso", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition cube_r5 = torso.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -8.0F, -2.0F, 10.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition spikes = torso.m_171599_("spikes", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 3.5F));

		// cube_r6 has zero width on x, so it is a flat plane. spikes sits at z 3.5 and cube_r6 is
		// offset by -3.5, which brings its pivot back to the torso's z origin.
		PartDefinition cube_r6 = spikes.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(0.0F, -7.0F, 3.9F, 0.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.5F, -3.5F, 0.1745F, 0.0F, 0.0F));

		PartDefinition head = torso.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-2.5F, -5.0F, -3.0F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.0F, -2.0F));

		// The mouth cube has zero depth, so it is a flat plane hanging 1 unit below the head
		// pivot.
		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(41, 0).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.0F, -3.0F));

		PartDefinition arms = top.m_171599_("arms", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.5F, 0.0F));

		PartDefinition rightArm = arms.m_171599_("rightArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.3712F, -0.043F, 0.1366F));

		PartDefinition cube_r7 = rightArm.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 7.0F, -1.0F, -0.4232F, -0.1096F, 0.0672F));

		PartDefinition cube_r8 = rightArm.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(30, 31).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6288F, 0.793F, -0.1366F, 0.0F, 0.0F, 0.3054F));

		PartDefinition leftArm = arms.m_171599_("leftArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.3712F, -0.043F, 0.1366F));

		PartDefinition cube_r9 = leftArm.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(6, 35).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 7.0F, -1.0F, -0.4232F, 0.1096F, -0.0672F));

		PartDefinition cube_r10 = leftArm.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(38, 31).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.6288F, 0.793F, -0.1366F, 0.0F, 0.0F, -0.3054F));

		// The two 64s set the texture sheet size that the integer offset pairs above are laid out
		// in.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}



	/**
	 * The order matters: every part goes through m_233569_ first, then the head angles are set,
	 * and then the animations are layered on top. The cast means any entity passed in must be a
	 * HollowMawEntity, even though T allows any Entity; anything else throws ClassCastException.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);

		this.m_267799_(ModAnimationsDefinitions.HOLLOWMAW_WALK, limbSwing, limbSwingAmount, 2f, 5f);
		this.m_233385_(((HollowMawEntity)entity).idleAnimationState, ModAnimationsDefinitions.HOLLOWMAW_IDLE, ageInTicks, 1f);
	}
	
	/**
	 * Clamps yaw to -30..30 and pitch to -25..45 degrees, then converts them to radians. For
	 * example, a yaw of 50 becomes 30, then 30 × π/180 ≈ 0.524; a pitch of -40 becomes -25, about
	 * -0.436. pAgeInTicks is not read.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
	      pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
	      pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);

	      this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
	      this.head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
	   }

	/**
	 * Drawing mob alone draws the whole model, because every other part descends from it; each
	 * part gets the same light, overlay and colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		mob.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * m_6973_ walks from this root to reach every part.
	 */
	@Override
	public ModelPart m_142109_() {
		return this.mob;
	}
}
