// Stand-in for FML's FMLEnvironment: the physical side the game runs on (a client, as single-player).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
