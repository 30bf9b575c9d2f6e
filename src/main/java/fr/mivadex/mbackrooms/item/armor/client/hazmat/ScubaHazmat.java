/*
 * Armor item for the scuba hazmat set that replaces the standard armor model and texture. On the
 * client, initializeClient hands Forge an IClientItemExtensions whose getHumanoidArmorModel asks
 * getRenderer for an ArmorRenderer built from ScubaHazmatArmorModel. It then wraps the parts that
 * renderer makes for the requested slot in a HumanoidModel. Separately, getArmorTexture returns
 * one fixed texture path built by makeCustomTextureLocation.
 */
package fr.mivadex.mbackrooms.item.armor.client.hazmat;

import com.google.common.collect.ImmutableMap;

import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.item.ModArmorMaterials;
import fr.mivadex.mbackrooms.item.armor.client.model.ScubaHazmatArmorModel;
import fr.mivadex.mbackrooms.item.armor.client.render.ArmorRenderer;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ScubaHazmat extends ArmorItem {
    private static final Map<ArmorMaterial, MobEffectInstance> MATERIAL_TO_EFFECT_MAP =
            new ImmutableMap.Builder<ArmorMaterial, MobEffectInstance>()
                    .put(ModArmorMaterials.SCUBA, new MobEffectInstance(ModEffects.SCUBIFIED.get(), 60, 1,
                            false, false, false)).build();

    public ScubaHazmat(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }

    /**
     * A new renderer is built on every call, so each model request rebuilds the parts from the
     * layer factory. The method is protected and is reached through ScubaHazmat.this, so a
     * subclass can swap the renderer.
     */
    protected ArmorRenderer<?> getRenderer(final LivingEntity living, final ItemStack stack, final EquipmentSlot slot) {
        return new ArmorRenderer<>(ScubaHazmatArmorModel::createBodyLayer, ScubaHazmatArmorModel::new);
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
                ArmorRenderer<?> renderer =
                        ScubaHazmat.this.getRenderer(living, stack, slot);
                return new HumanoidModel<>(renderer.makeArmorParts(slot, stack));
            }
        });
    }

    /**
     * For example, ("mbackrooms", "hazmat_armor_scuba") gives
     * "mbackrooms:textures/models/armor/custom/hazmat_armor_scuba.png". The id must be a valid
     * resource path, since fromNamespaceAndPath rejects invalid characters.
     */
    public static String makeCustomTextureLocation(String nameSpace, String id) {
        return ResourceLocation.fromNamespaceAndPath(nameSpace, "textures/models/armor/custom/" + id + ".png").toString();
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return makeCustomTextureLocation("mbackrooms", "hazmat_armor_scuba");
    }
}
