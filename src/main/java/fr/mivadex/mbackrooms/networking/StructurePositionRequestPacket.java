/*
 * A payload-free request that makes the server look up three mod structures near the sending
 * player and answer with a StructurePositionResponsePacket. On the server thread, handle resolves
 * each key in the level's structure registry and searches for the nearest instance from the
 * player's block position. It collects hits by structure id, and the reply goes to that player
 * alone.
 */
package fr.mivadex.mbackrooms.networking;

import com.mojang.datafixers.util.Pair;

import fr.mivadex.mbackrooms.BackroomsMod;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class StructurePositionRequestPacket {
    /**
     * Searched in this order; a key not present in the level's registry is skipped silently.
     */
    private static final ResourceKey<Structure>[] STRUCTURE_KEYS = new ResourceKey[]{
            ResourceKey.m_135785_(Registries.f_256944_, BackroomsMod.getModResource("level_one_room_lab_01")),
            ResourceKey.m_135785_(Registries.f_256944_, BackroomsMod.getModResource("level_one_room_lab_02")),
            ResourceKey.m_135785_(Registries.f_256944_, BackroomsMod.getModResource("level_one_room_elevator_escape"))
    };

    /**
     * No fields travel, so encode writes nothing and decode just builds a fresh instance.
     */
    public static StructurePositionRequestPacket decode(FriendlyByteBuf buf) {
        return new StructurePositionRequestPacket();
    }

    public static void encode(StructurePositionRequestPacket pkt, FriendlyByteBuf buf) {
    }

    public static boolean handle(StructurePositionRequestPacket pkt, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ServerLevel serverLevel = player.m_284548_();
            BlockPos playerPos = player.m_20183_();

            // Structures not found are absent rather than mapped to null, so the reply can be
            // empty.
            Map<ResourceLocation, BlockPos> foundStructures = new HashMap<>();

            for (ResourceKey<Structure> key : STRUCTURE_KEYS) {

                Optional<Holder.Reference<Structure>> structureHolder = serverLevel.m_9598_()
                        .m_175515_(Registries.f_256944_)
                        .m_203636_(key);

                structureHolder.ifPresent(holder -> {
                    // Wrapping the one holder in a set limits the search to that structure alone.
                    HolderSet<Structure> structureSet = HolderSet.m_205809_(holder);


                    // ofNullable turns a null search result into an empty Optional, so a miss adds
                    // no entry.
                    Optional<Pair<BlockPos, Holder<Structure>>> nearest = Optional.ofNullable(
                            serverLevel.m_7726_().m_8481_()
                                    .m_223037_(serverLevel, structureSet, playerPos, 100, false)
                    );


                    nearest.ifPresent(pair ->
                            foundStructures.put(key.m_135782_(), pair.getFirst())
                    );
                });
            }

            // A request from a player gets a reply even when nothing was found.
            PacketsHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new StructurePositionResponsePacket(foundStructures));
        });
        return true;
    }
}
