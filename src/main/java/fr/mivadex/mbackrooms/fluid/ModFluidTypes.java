/*
 * Declares the acidified water fluid type and the deferred register that holds it. The type reuses
 * the vanilla water still and flow sprites and adds a mod overlay texture. register(IEventBus)
 * must be called so the lazily built type is created during registration.
 */
package fr.mivadex.mbackrooms.fluid;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.joml.Vector3f;

public class ModFluidTypes {

    public static final ResourceLocation WATER_STILL_RL = ResourceLocation.fromNamespaceAndPath("minecraft", "block/water_still");
    public static final ResourceLocation WATER_FLOW_RL = ResourceLocation.fromNamespaceAndPath("minecraft", "block/water_flow");
    public static final ResourceLocation ACIDIFIED_WATER_OVERLAY_RL = BackroomsMod.getModResource("misc/in_acidified_water");

    /**
     * Entries are created under the "mbackrooms" namespace, and only once this register has been
     * attached to a bus.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "mbackrooms");

    public static final RegistryObject<FluidType> ACIDIFIED_WATER_TYPE = register("acidified_water",
            FluidType.Properties.create()
                    .density(1000)
                    .viscosity(1000));

    private static RegistryObject<FluidType> register(String name, FluidType.Properties properties) {
        // The supplier runs at registration time, so every type built through this helper shares
        // the same textures, the tint 0x60182238 and the colour vector. Each vector component is a
        // 0–255 channel divided by 255 so that it falls in 0..1.
        return FLUID_TYPES.register(name, () -> new BaseFluidType(
                WATER_STILL_RL,
                WATER_FLOW_RL,
                ACIDIFIED_WATER_OVERLAY_RL,
                0x60182238,
                new Vector3f(24f / 255f, 34f / 255f, 56f / 255f),
                properties
        ));
    }

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
