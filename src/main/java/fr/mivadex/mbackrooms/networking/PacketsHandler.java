/*
 * Builds the mod's one network channel and binds each packet class to its encoder, decoder and
 * handler. Messages are told apart by the number they were registered with, so registerPackets
 * must run before anything is sent, in the same order on both sides.
 */
package fr.mivadex.mbackrooms.networking;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.missioner.MissionPacket;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketsHandler {

    public static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides report version 1, and each accept predicate admits only a peer whose version
     * string equals it exactly.
     */
    public static SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            BackroomsMod.getModResource("main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            (version) -> PROTOCOL_VERSION.equals(version)
    );

    public static void registerPackets() {
        // Ids follow registration order: MissionPacket 0, SanitySyncPacket 1,
        // RequestGivePaperWithSeedPacket 2, JumpScarePacket 3, StructurePositionRequestPacket 4,
        // StructurePositionResponsePacket 5. Inserting a line shifts every id after it.
        int id = 0;
        INSTANCE.registerMessage(id++, MissionPacket.class, MissionPacket::encode, MissionPacket::decode, MissionPacket.MissionPacketHandler::handle);
        INSTANCE.registerMessage(id++, SanitySyncPacket.class, SanitySyncPacket::encode, SanitySyncPacket::new, SanitySyncPacket::handle);
        INSTANCE.registerMessage(id++, RequestGivePaperWithSeedPacket.class, (msg, buf) -> msg.encode(buf), RequestGivePaperWithSeedPacket::decode, RequestGivePaperWithSeedPacket::handle);
        INSTANCE.registerMessage(id++, JumpScarePacket.class, JumpScarePacket::encode, JumpScarePacket::decode, JumpScarePacket::handle);
        INSTANCE.registerMessage(id++, StructurePositionRequestPacket.class, StructurePositionRequestPacket::encode, StructurePositionRequestPacket::decode, StructurePositionRequestPacket::handle);
        INSTANCE.registerMessage(id++, StructurePositionResponsePacket.class, StructurePositionResponsePacket::toBytes, StructurePositionResponsePacket::new, StructurePositionResponsePacket::handle);
    }

}
