// Stand-in for Minecraft 1.20.1's FeatureFlagRegistry: gives the set of all feature flags.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    FeatureFlagRegistry() {
    }

    /** allFlags */
    public FeatureFlagSet m_247355_() {
        return new FeatureFlagSet();
    }
}
