// Stand-in for Minecraft 1.20.1's LocalPlayer: the player this client plays; its sounds are played in its (client) level.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import java.util.Collection;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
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

    /** getInventory: the integrated server player's, which the server keeps in step with this one */
    @Override
    public Inventory m_150109_() {
        ServerPlayer played = played();
        return played != null ? played.m_150109_() : super.m_150109_();
    }

    /** hasEffect: the effects are the integrated server player's, which the game syncs to the client */
    @Override
    public boolean m_21023_(MobEffect effect) {
        ServerPlayer played = played();
        return played != null ? played.m_21023_(effect) : super.m_21023_(effect);
    }

    /** getEffect */
    @Override
    public MobEffectInstance m_21124_(MobEffect effect) {
        ServerPlayer played = played();
        return played != null ? played.m_21124_(effect) : super.m_21124_(effect);
    }

    /** getActiveEffects */
    @Override
    public Collection<MobEffectInstance> m_21220_() {
        ServerPlayer played = played();
        return played != null ? played.m_21220_() : super.m_21220_();
    }

    private ServerPlayer played() {
        return ServerLifecycleHooks.getCurrentServer() == null ? null : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(m_20148_());
    }

    /** getHealth: the client gets its health from its server player */
    @Override
    public float m_21223_() {
        ServerPlayer played = played();
        return played != null ? played.m_21223_() : super.m_21223_();
    }

    /** isDeadOrDying */
    @Override
    public boolean m_21224_() {
        ServerPlayer played = played();
        return played != null ? played.m_21224_() : super.m_21224_();
    }

    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        m_9236_().m_7785_(m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch, false);
    }

    /** displayClientMessage: a chat line goes to the client's chat (the action bar is not kept) */
    @Override
    public void m_5661_(Component message, boolean actionBar) {
        if (!actionBar) Minecraft.m_91087_().f_91065_.chat().add(message);
    }
}
