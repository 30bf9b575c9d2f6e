// Stand-in for Minecraft 1.20.1's FeatureFlagSet: a set of enabled features.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {
    }
}
