/*
 * Defines the mod's crafting recipes through vanilla RecipeProvider, which calls the overridden
 * m_245200_ with a writer during data generation. Each recipe is a builder chain. Shaped chains
 * start with ShapedRecipeBuilder.m_245327_ and lay out a three-row grid, while shapeless chains
 * start with ShapelessRecipeBuilder.m_245498_ and list their ingredients. Every chain ends by
 * passing the writer to m_176498_. Several items form upgrade paths in which one recipe's result
 * is an ingredient of the next.
 */
package fr.mivadex.mbackrooms.datagen;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.item.ModItems;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {

    public ModRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.UPGRADING_STATION.get())
                .m_126130_("   ")
                .m_126130_("PII")
                .m_126130_("SAB")
                .m_126127_('B', Items.f_42768_)
                .m_126127_('P', Items.f_42398_)
                .m_126127_('I', Items.f_42416_)
                .m_126127_('A', Items.f_42146_)
                .m_126127_('S', Items.f_41905_)
                .m_126132_(m_176602_(Items.f_41913_), m_125977_(Items.f_41913_))
                .m_176498_(writer);

        // The four hazmat pieces use Items.f_41870_ as their only key. The helmet grid holds five,
        // the chestplate eight, the leggings seven and the boots four.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.HAZMAT_HELMET.get())
                .m_126130_("###")
                .m_126130_("# #")
                .m_126130_("   ")
                .m_126127_('#', Items.f_41870_)
                .m_126132_(m_176602_(Items.f_41870_), m_125977_(Items.f_41870_))
                .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.HAZMAT_CHESTPLATE.get())
                .m_126130_("# #")
                .m_126130_("###")
                .m_126130_("###")
                .m_126127_('#', Items.f_41870_)
                .m_126132_(m_176602_(Items.f_41870_), m_125977_(Items.f_41870_))
                .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.HAZMAT_LEGGINGS.get())
                .m_126130_("###")
                .m_126130_("# #")
                .m_126130_("# #")
                .m_126127_('#', Items.f_41870_)
                .m_126132_(m_176602_(Items.f_41870_), m_125977_(Items.f_41870_))
                .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.HAZMAT_BOOTS.get())
                .m_126130_("   ")
                .m_126130_("# #")
                .m_126130_("# #")
                .m_126127_('#', Items.f_41870_)
                .m_126132_(m_176602_(Items.f_41870_), m_125977_(Items.f_41870_))
                .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.DETECTOR.get())
                .m_126130_("#  ")
                .m_126130_("IG ")
                .m_126130_("II ")
                .m_126127_('I', Items.f_42416_)
                .m_126127_('G', Items.f_42417_)
                .m_126127_('#', Items.f_151052_)
                .m_126132_(m_176602_(Items.f_42417_), m_125977_(Items.f_42417_))
                .m_176498_(writer);

        // LAB_DETECTOR consumes a DETECTOR, and PORTAL_DETECTOR below consumes a LAB_DETECTOR, so
        // each detector tier needs the previous one plus a hard drive item. Because the recipe is
        // shapeless, the two ingredients may sit in any slots.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.LAB_DETECTOR.get())
                .m_126209_(ModItems.DETECTOR.get())
                .m_126209_(ModItems.HARD_DRIVE.get())
                .m_126132_(m_176602_(ModItems.DETECTOR.get()), m_125977_(ModItems.DETECTOR.get()))
                .m_176498_(writer);

        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.PORTAL_DETECTOR.get())
                .m_126209_(ModItems.LAB_DETECTOR.get())
                .m_126209_(ModItems.HIGH_CAPACITY_HARD_DRIVE.get())
                .m_126132_(m_176602_(ModItems.LAB_DETECTOR.get()), m_125977_(ModItems.LAB_DETECTOR.get()))
                .m_176498_(writer);

        // The calendar needs one each of two vanilla items in any slots. The first of them is also
        // the item passed to m_176602_ and m_125977_.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.CALENDAR.get())
                .m_126209_(Items.f_42516_)
                .m_126209_(Items.f_42497_)
                .m_126132_(m_176602_(Items.f_42516_), m_125977_(Items.f_42516_))
                .m_176498_(writer);

        // Each scuba piece takes the hazmat piece for the same slot plus one Items.f_42416_ and
        // one Items.f_42695_. A full scuba set therefore consumes a full hazmat set and four of
        // each of those two items.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.SCUBA_HAZMAT_HELMET.get())
                .m_126209_(Items.f_42416_)
                .m_126209_(Items.f_42695_)
                .m_126209_(ModItems.HAZMAT_HELMET.get())
                .m_126132_(m_176602_(ModItems.HAZMAT_HELMET.get()), m_125977_(ModItems.HAZMAT_HELMET.get()))
                .m_176498_(writer);

        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.SCUBA_HAZMAT_CHESTPLATE.get())
                .m_126209_(Items.f_42416_)
                .m_126209_(Items.f_42695_)
                .m_126209_(ModItems.HAZMAT_CHESTPLATE.get())
                .m_126132_(m_176602_(ModItems.HAZMAT_CHESTPLATE.get()), m_125977_(ModItems.HAZMAT_CHESTPLATE.get()))
                .m_176498_(writer);

        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.SCUBA_HAZMAT_LEGGINGS.get())
                .m_126209_(Items.f_42416_)
                .m_126209_(Items.f_42695_)
                .m_126209_(ModItems.HAZMAT_LEGGINGS.get())
                .m_126132_(m_176602_(ModItems.HAZMAT_LEGGINGS.get()), m_125977_(ModItems.HAZMAT_LEGGINGS.get()))
                .m_176498_(writer);

        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.SCUBA_HAZMAT_BOOTS.get())
                .m_126209_(Items.f_42416_)
                .m_126209_(Items.f_42695_)
                .m_126209_(ModItems.HAZMAT_BOOTS.get())
                .m_126132_(m_176602_(ModItems.HAZMAT_BOOTS.get()), m_125977_(ModItems.HAZMAT_BOOTS.get()))
                .m_176498_(writer);
    }

}
