// Stand-in for Forge's NetworkEvent: its Context is what a packet handler gets on the receiving side.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work at once, on the thread that delivers the packet. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** The player who sent a packet to the server; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
