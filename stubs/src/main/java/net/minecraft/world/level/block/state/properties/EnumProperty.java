// Stand-in for Minecraft 1.20.1's EnumProperty: a block-state property over enum constants.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, List<T> values) {
        super(name, values);
    }

    /** create */
    public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, Arrays.asList(type.getEnumConstants()));
    }
}
