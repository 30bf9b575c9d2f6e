// Stand-in for Minecraft 1.20.1's AttributeSupplier: the base attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = values;
    }

    /** getBaseValue */
    public double m_22245_(Attribute attribute) {
        // A missing attribute falls back to its default here, whereas Minecraft throws
        // IllegalArgumentException.
        return values.getOrDefault(attribute, attribute.m_22082_());
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        /** add */
        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        /** build */
        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(new HashMap<>(values));
        }
    }
}
