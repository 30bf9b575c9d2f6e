// Stand-in for Minecraft 1.20.1's ChunkStatus: how far a chunk is generated (here: fully or not at all).
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    /** FULL */
    public static final ChunkStatus f_62326_ = new ChunkStatus();
}
