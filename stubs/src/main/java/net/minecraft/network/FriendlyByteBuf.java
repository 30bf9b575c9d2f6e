// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: a growable byte buffer that packets are written to and read from.
package net.minecraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    private ByteBuffer reserve(int bytes) {
        if (writerIndex + bytes > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + bytes));
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, writerIndex, bytes);
        writerIndex += bytes;
        return buffer;
    }

    private ByteBuffer take(int bytes) {
        if (readerIndex + bytes > writerIndex) {
            throw new IndexOutOfBoundsException("Reading " + bytes + " bytes past the " + writerIndex + " written");
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, readerIndex, bytes);
        readerIndex += bytes;
        return buffer;
    }

    public FriendlyByteBuf writeInt(int value) {
        reserve(4).putInt(value);
        return this;
    }

    public int readInt() {
        return take(4).getInt();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        reserve(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return take(1).get() != 0;
    }

    private void writeVarInt(int value) {
        while ((value & -128) != 0) {
            reserve(1).put((byte) (value & 127 | 128));
            value >>>= 7;
        }
        reserve(1).put((byte) value);
    }

    private int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            // Unlike Minecraft, which throws once a VarInt runs past five bytes, this loop keeps
            // reading until a byte without the high bit.
            b = take(1).get();
            value |= (b & 127) << shift;
            shift += 7;
        } while ((b & 128) != 0);
        return value;
    }

    /** writeUtf: VarInt byte length, then UTF-8 */
    public FriendlyByteBuf m_130070_(String value) {
        // No length limit is checked, while Minecraft rejects strings over 32767 characters on
        // both write and read.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        reserve(bytes.length).put(bytes);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        int length = readVarInt();
        return new String(data, take(length).position(), length, StandardCharsets.UTF_8);
    }

    /** writeResourceLocation */
    public FriendlyByteBuf m_130085_(ResourceLocation location) {
        return m_130070_(location.toString());
    }

    /** readResourceLocation */
    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130277_());
    }

    /** writeBlockPos: as BlockPos.asLong */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        reserve(8).putLong(pos.m_121878_());
        return this;
    }

    /** readBlockPos */
    public BlockPos m_130135_() {
        return BlockPos.m_122022_(take(8).getLong());
    }
}
