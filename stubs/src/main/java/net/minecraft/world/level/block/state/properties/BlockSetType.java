// Stand-in for Minecraft 1.20.1's BlockSetType: the material set of a door.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    /** IRON */
    public static final BlockSetType f_271132_ = new BlockSetType("iron");
}
