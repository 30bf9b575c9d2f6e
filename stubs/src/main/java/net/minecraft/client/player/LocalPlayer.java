// Stand-in for Minecraft 1.20.1's LocalPlayer: the player this client plays; its sounds are played in its (client) level.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /** respawn: asks the integrated server to respawn this player */
    public void m_7583_() {
        var players = ServerLifecycleHooks.getCurrentServer().m_6846_();
        players.m_11236_(players.m_11259_(m_20148_()), false);
    }

    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        m_9236_().m_7785_(m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch, false);
    }
}
