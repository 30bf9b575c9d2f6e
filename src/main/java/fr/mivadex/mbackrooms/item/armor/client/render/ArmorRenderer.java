package fr.mivadex.mbackrooms.item.armor.client.render;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Builds the part tree of a custom armor model for one equipment slot. The layer is baked again
 * on every call, so each returned tree has its own parts and visibility.
 */
public class ArmorRenderer<M extends HumanoidModel<?>> {
    private final Supplier<LayerDefinition> layer;
    private final Function<ModelPart, M> modelFactory;

    public ArmorRenderer(Supplier<LayerDefinition> layer, Function<ModelPart, M> modelFactory) {
        this.layer = layer;
        this.modelFactory = modelFactory;
    }

    /**
     * Returns the root holding the humanoid parts, with only the slot's parts visible, as the
     * vanilla armor layer shows them: head and hat; body and arms; body and legs; legs.
     */
    public ModelPart makeArmorParts(EquipmentSlot slot, ItemStack stack) {
        ModelPart root = layer.get().m_171564_();
        M model = modelFactory.apply(root);
        model.m_8009_(false);
        switch (slot) {
            case HEAD -> {
                model.f_102808_.f_104207_ = true;
                model.f_102809_.f_104207_ = true;
            }
            case CHEST -> {
                model.f_102810_.f_104207_ = true;
                model.f_102811_.f_104207_ = true;
                model.f_102812_.f_104207_ = true;
            }
            case LEGS -> {
                model.f_102810_.f_104207_ = true;
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
            }
            case FEET -> {
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
            }
            default -> {
            }
        }
        return root;
    }
}
