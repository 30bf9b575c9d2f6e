// Stand-in for Minecraft 1.20.1's EntityType: builds entities through their factory and knows their size.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    final float width;
    final float height;
    private final String name;

    private EntityType(EntityFactory<T> factory, float width, float height, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    /** create */
    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    String descriptionId() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key != null ? "entity." + key.m_135827_() + "." + key.m_135815_() : "entity.minecraft." + name;
    }

    public interface EntityFactory<T extends Entity> {
        /** create */
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            // The category is dropped in this stub, whereas Minecraft's EntityType keeps it and
            // returns it from getCategory.
            return new Builder<>(factory);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, width, height, name);
        }
    }
}
