// Stand-in for Minecraft 1.20.1's ServerPlayer: the server's player: connection, messages, respawn point, teleports between levels.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;
    /** connection */
    public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private BlockPos respawnPosition;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.m_220360_(), 0.0F, profile);
        this.f_8924_ = server;
    }

    /** serverLevel */
    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    /** getAdvancements */
    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        f_8906_.m_9829_(new ClientboundSystemChatPacket(message, actionBar));
    }

    /** teleportTo: another level posts PlayerChangedDimensionEvent */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = m_284548_();
        if (level != from) {
            from.removeEntity(this);
            m_284127_(level);
            m_7678_(x, y, z, yRot, xRot);
            level.m_7967_(this);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
        } else {
            f_8906_.m_9774_(x, y, z, yRot, xRot);
        }
    }

    /** changeDimension */
    public Entity m_5489_(ServerLevel level) {
        // The player keeps its coordinates and facing in the new level, where the game finds an
        // entry point through its portal logic.
        m_8999_(level, m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        return this;
    }

    /** setRespawnPosition */
    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        // Angle and forced are not stored and no set-spawn message is sent, though the game keeps
        // both and may message the player.
        this.respawnDimension = pos != null ? dimension : Level.f_46428_;
        this.respawnPosition = pos;
    }

    /** getRespawnPosition: null for the level's spawn */
    public BlockPos m_8961_() {
        return respawnPosition;
    }

    /** getRespawnDimension */
    public ResourceKey<Level> m_8963_() {
        return respawnDimension;
    }
}
