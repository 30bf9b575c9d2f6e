/*
 * Registers the source and flowing forms of acidified water and ties them to one shared properties
 * object. That object links both forms to their fluid type, block and bucket. The fluid types,
 * blocks and items registers must also be attached to the bus for the RegistryObjects used here to
 * resolve.
 */
package fr.mivadex.mbackrooms.fluid;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.item.ModItems;

import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFluids {
    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "mbackrooms");

    /**
     * The supplier refers to ACIDIFIED_WATER_FLUID_PROPERTIES, which is declared further down.
     * This works because the lambda runs only during registration, after static initialisation has
     * assigned that field.
     */
    public static final RegistryObject<FlowingFluid> SOURCE_ACIDIFIED_WATER = FLUIDS.register("acidified_water_fluid",
            () -> new ForgeFlowingFluid.Source(ModFluids.ACIDIFIED_WATER_FLUID_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_ACIDIFIED_WATER = FLUIDS.register("flowing_acidified_water",
            () -> new ForgeFlowingFluid.Flowing(ModFluids.ACIDIFIED_WATER_FLUID_PROPERTIES));

    /**
     * The type, source and flowing forms are passed as RegistryObjects and resolved lazily. The
     * flowing fluid looks 2 blocks ahead for a downward slope and drops 2 levels for each block it
     * spreads.
     */
    public static final ForgeFlowingFluid.Properties ACIDIFIED_WATER_FLUID_PROPERTIES = new ForgeFlowingFluid.Properties(
            ModFluidTypes.ACIDIFIED_WATER_TYPE,
            SOURCE_ACIDIFIED_WATER,
            FLOWING_ACIDIFIED_WATER
    )
            .slopeFindDistance(2)
            .levelDecreasePerBlock(2)
            .block(ModBlocks.ACIDIFIED_WATER_BLOCK)
            .bucket(ModItems.ACIDIFIED_WATER_BUCKET);

    public static void register(IEventBus eventBus) {
        FLUIDS.register(eventBus);
    }
}
