// Stand-in for Minecraft 1.20.1's RecipeCategory: the recipe book tab of a recipe.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    MISC("misc");

    final String recipeFolderName;

    RecipeCategory(String recipeFolderName) {
        this.recipeFolderName = recipeFolderName;
    }
}
