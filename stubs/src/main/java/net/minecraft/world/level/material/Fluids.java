// Stand-in for Minecraft 1.20.1's Fluids: the vanilla fluids, registered under their vanilla ids.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Fluids {
    /** EMPTY */
    public static final Fluid f_76191_ = register("empty", new Fluid() {
    });
    /** WATER */
    public static final FlowingFluid f_76193_ = register("water", new FlowingFluid() {
    });

    private static <T extends Fluid> T register(String id, T fluid) {
        ((ForgeRegistry<Fluid>) ForgeRegistries.FLUIDS).register(new ResourceLocation(id), fluid);
        return fluid;
    }
}
