// Stand-in for FML's FMLJavaModLoadingContext: what the loader hands the mod's constructor (its mod
// bus, and config registration).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        new ModConfig(type, spec, fileName).load();
    }
}
