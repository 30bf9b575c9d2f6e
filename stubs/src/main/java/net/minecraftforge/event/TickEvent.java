// Stand-in for Forge's TickEvent: the start and end of each server, level, player and client tick.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    /**
     * Unlike Forge, these ticks carry no type field, so only the subclass tells them apart.
     */
    public final LogicalSide side;
    public final Phase phase;

    private TickEvent(LogicalSide side, Phase phase) {
        this.side = side;
        this.phase = phase;
    }

    public enum Phase { START, END }

    public static class ServerTickEvent extends TickEvent {
        private final MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) {
            super(LogicalSide.SERVER, phase);
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }

    public static class LevelTickEvent extends TickEvent {
        public final Level level;

        public LevelTickEvent(LogicalSide side, Phase phase, Level level) {
            super(side, phase);
            this.level = level;
        }
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(Phase phase, Player player) {
            super(player instanceof ServerPlayer ? LogicalSide.SERVER : LogicalSide.CLIENT, phase);
            this.player = player;
        }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(LogicalSide.CLIENT, phase);
        }
    }
}
