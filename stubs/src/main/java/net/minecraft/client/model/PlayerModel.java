// Stand-in for Minecraft 1.20.1's PlayerModel: a humanoid with sleeves, trousers and jacket following the limbs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /** leftSleeve */
    public final ModelPart f_103374_;
    /** rightSleeve */
    public final ModelPart f_103375_;
    /** leftPants */
    public final ModelPart f_103376_;
    /** rightPants */
    public final ModelPart f_103377_;
    /** jacket */
    public final ModelPart f_103378_;

    /**
     * The slim flag is ignored here, while Minecraft's PlayerModel keeps it and also takes the ear
     * and cloak parts.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        f_103374_ = root.m_171324_("left_sleeve");
        f_103375_ = root.m_171324_("right_sleeve");
        f_103376_ = root.m_171324_("left_pants");
        f_103377_ = root.m_171324_("right_pants");
        f_103378_ = root.m_171324_("jacket");
    }

    /** createMesh: the humanoid parts and the outer layer, with the arms of the wide or slim model */
    public static MeshDefinition m_170825_(CubeDeformation deformation, boolean slim) {
        // Adds no ear or cloak part and ignores the deformation, unlike Minecraft, whose
        // createMesh also builds those parts and boxes grown by it.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        float armY = slim ? 2.5F : 2.0F;
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 0, 0));
        for (String side : new String[]{"right", "left"}) {
            float sign = side.equals("right") ? -1 : 1;
            root.m_171599_(side + "_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F * sign, armY, 0));
            root.m_171599_(side + "_sleeve", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F * sign, armY, 0));
            root.m_171599_(side + "_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F * sign, 12.0F, 0));
            root.m_171599_(side + "_pants", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F * sign, 12.0F, 0));
        }
        return mesh;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Only rotations are copied here, while Minecraft's copyFrom also copies each part's
        // offset.
        f_103374_.m_171327_(f_102812_.f_104203_, f_102812_.f_104204_, f_102812_.f_104205_);
        f_103375_.m_171327_(f_102811_.f_104203_, f_102811_.f_104204_, f_102811_.f_104205_);
        f_103376_.m_171327_(f_102814_.f_104203_, f_102814_.f_104204_, f_102814_.f_104205_);
        f_103377_.m_171327_(f_102813_.f_104203_, f_102813_.f_104204_, f_102813_.f_104205_);
        f_103378_.m_171327_(f_102810_.f_104203_, f_102810_.f_104204_, f_102810_.f_104205_);
    }
}
