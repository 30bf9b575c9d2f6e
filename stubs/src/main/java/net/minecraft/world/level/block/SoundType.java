// Stand-in for Minecraft 1.20.1's SoundType: the sound set of a block.
package net.minecraft.world.level.block;

public class SoundType {
    /** NETHERITE_BLOCK */
    public static final SoundType f_56736_ = new SoundType();
    /** STONE */
    public static final SoundType f_56742_ = new SoundType();
    /** METAL */
    public static final SoundType f_56743_ = new SoundType();
    /** GLASS */
    public static final SoundType f_56744_ = new SoundType();

    private SoundType() {
    }
}
