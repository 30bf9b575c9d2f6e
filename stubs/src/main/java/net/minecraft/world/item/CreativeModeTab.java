// Stand-in for Minecraft 1.20.1's CreativeModeTab (Forge builder): a creative tab and its items; its title and icon are not drawn.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator displayItemsGenerator;
    private List<ItemStack> displayItems;

    private CreativeModeTab(Builder builder) {
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** getDisplayItems: built from the generator on first use */
    public List<ItemStack> m_261235_() {
        if (displayItems == null) {
            List<ItemStack> items = new ArrayList<>();
            // Built once with null parameters and no duplicate check. Minecraft rebuilds the list
            // with feature flags and throws when the same stack is added twice.
            displayItemsGenerator.m_257865_(null, items::add);
            displayItems = Collections.unmodifiableList(items);
        }
        return displayItems;
    }

    public static class ItemDisplayParameters {
        private ItemDisplayParameters() {
        }
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        /** accept */
        default void m_246326_(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private DisplayItemsGenerator displayItemsGenerator = (p, o) -> {
        };

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            return this;
        }

        /** title */
        public Builder m_257941_(Component title) {
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            displayItemsGenerator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
