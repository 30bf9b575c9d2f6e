// Stand-in for Forge's ForgeMod: Forge's own registered objects (the swim speed attribute).
package net.minecraftforge.common;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    private static final ResourceKey<Registry<Attribute>> ATTRIBUTES = ResourceKey.m_135788_(new ResourceLocation("attribute"));

    static {
        // No range is set here; Forge's swim speed is ranged from 0 to 1024 and synced to clients.
        RegistryManager.ACTIVE.getRegistry(ATTRIBUTES).register(new ResourceLocation("forge", "swim_speed"), new Attribute("forge.swim_speed", 1.0D));
    }

    public static final RegistryObject<Attribute> SWIM_SPEED = RegistryObject.create(new ResourceLocation("forge", "swim_speed"), ATTRIBUTES, "forge");
}
