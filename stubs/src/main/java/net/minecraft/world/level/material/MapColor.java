// Stand-in for Minecraft 1.20.1's MapColor: the colour a block shows on maps.
package net.minecraft.world.level.material;

public class MapColor {
    /** COLOR_YELLOW */
    public static final MapColor f_283808_ = new MapColor();
    /** SAND */
    public static final MapColor f_283774_ = new MapColor();

    private MapColor() {
    }
}
