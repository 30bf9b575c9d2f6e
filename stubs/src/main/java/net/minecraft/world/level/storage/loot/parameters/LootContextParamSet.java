// Stand-in for Minecraft 1.20.1's LootContextParamSet: the kind of loot table (its "type").
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
    private final String name;

    LootContextParamSet(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
