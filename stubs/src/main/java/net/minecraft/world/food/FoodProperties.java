// Stand-in for Minecraft 1.20.1's FoodProperties: nutrition and saturation of a food.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;

    private FoodProperties(int nutrition, float saturationModifier) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
    }

    /** getNutrition */
    public int m_38744_() {
        return nutrition;
    }

    /** getSaturationModifier */
    public float m_38745_() {
        return saturationModifier;
    }

    /**
     * Keeps only nutrition and saturation. Minecraft's builder also sets meat, always-edible,
     * fast-food and effects.
     */
    public static class Builder {
        private int nutrition;
        private float saturationModifier;

        /** nutrition */
        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationMod */
        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        /** build */
        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturationModifier);
        }
    }
}
