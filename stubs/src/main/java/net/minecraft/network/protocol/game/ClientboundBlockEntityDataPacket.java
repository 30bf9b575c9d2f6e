// Stand-in for Minecraft 1.20.1's ClientboundBlockEntityDataPacket: a block entity's update tag for the client.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public record ClientboundBlockEntityDataPacket(CompoundTag tag) implements Packet<ClientGamePacketListener> {
    /** create */
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
        return new ClientboundBlockEntityDataPacket(blockEntity.m_5995_());
    }
}
