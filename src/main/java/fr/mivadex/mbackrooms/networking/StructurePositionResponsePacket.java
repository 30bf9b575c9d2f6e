/*
 * Carries a map from structure id to block position to the client and hands it to
 * MBMIndicatorEvent.updateStructureLocations. toBytes writes the entry count and then each id and
 * position pair. The buffer constructor reads that count and the same pairs into a new HashMap.
 */
package fr.mivadex.mbackrooms.networking;

import fr.mivadex.mbackrooms.client.MBMIndicatorEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class StructurePositionResponsePacket {
    /**
     * Holds the very map passed to the constructor, not a copy.
     */
    private final Map<ResourceLocation, BlockPos> structurePositions;

    public StructurePositionResponsePacket(Map<ResourceLocation, BlockPos> structurePositions) {
        this.structurePositions = structurePositions;
    }

    public StructurePositionResponsePacket(FriendlyByteBuf buf) {
        int size = buf.readInt();
        this.structurePositions = new HashMap<>();
        for (int i = 0; i < size; i++) {
            ResourceLocation location = buf.m_130281_();
            BlockPos pos = buf.m_130135_();
            this.structurePositions.put(location, pos);
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.structurePositions.size());
        // HashMap order is arbitrary, which is harmless because each position travels next to its
        // own id.
        this.structurePositions.forEach((location, pos) -> {
            buf.m_130085_(location);
            buf.m_130064_(pos);
        });
    }

    public static boolean handle(StructurePositionResponsePacket pkt, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The nested supplier keeps the client-only indicator class from being reached except on
        // the client.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                MBMIndicatorEvent.updateStructureLocations(pkt.structurePositions)));
        return true;
    }
}
