// Stand-in for Minecraft 1.20.1's ItemBlockRenderTypes: the render layer chosen for each fluid.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.material.Fluid;

public class ItemBlockRenderTypes {
    private static final Map<Fluid, RenderType> FLUIDS = new HashMap<>();

    public static void setRenderLayer(Fluid fluid, RenderType type) {
        FLUIDS.put(fluid, type);
    }
}
