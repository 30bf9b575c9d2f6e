/*
 * Moves a server-side player into the level-zero dimension at the given coordinates, keeping the
 * player's current rotation. It does nothing when the player is already there or when the server
 * has no level for that key. Around the move it sends packets to the player's connection: one game
 * event before, then the current abilities, one update per active mob effect, and a level event
 * afterwards. Finally it can set the respawn point in level zero, but only when both the config
 * option and the caller's flag are true.
 */
package fr.mivadex.mbackrooms.utils;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.config.BackroomsConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

@Deprecated
public class BackroomsTeleporter {

    /**
     * Built from the same registry and path as the level-zero key in ModLevelGetter, so both files
     * refer to the same dimension; the method below both compares against this key and looks the
     * level up with it.
     */
    public static final ResourceKey<Level> LEVEL_ZERO = ResourceKey.m_135785_(Registries.f_256858_, BackroomsMod.getModResource("level_zero"));
    public static final BlockPos DEFAULT_POS = new BlockPos(4, 1, 4);
    public static final ResourceLocation LEVEL_ZERO_BIOME = BackroomsMod.getModResource("level_zero_biome");

    public static void teleportToLevelZero(ServerPlayer serverPlayer, double posX, double posY, double posZ, boolean setSpawnPoint) {
        // Returning early means a repeat call from inside level zero neither moves the player nor
        // changes the spawn point.
        if (serverPlayer.m_9236_().m_46472_().equals(LEVEL_ZERO)) return;
        ServerLevel level = serverPlayer.f_8924_.m_129880_(LEVEL_ZERO);
        // The lookup gives null when this server has no such dimension, and the method then
        // returns before any packet is sent.
        if (level == null) return;
        serverPlayer.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0.0F));
        serverPlayer.m_8999_(level, posX, posY, posZ, serverPlayer.m_146908_(), serverPlayer.m_146909_());
        // resync abilities and effects after the dimension change
        serverPlayer.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(serverPlayer.m_150110_()));
        // Sends one packet per active effect; with no active effects, nothing is sent here.
        for (MobEffectInstance mobeffectinstance : serverPlayer.m_21220_()) {
            serverPlayer.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(serverPlayer.m_19879_(), mobeffectinstance));
        }
        serverPlayer.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
        // Both conditions must hold. The config option can turn this off for every call, and the
        // flag lets a single caller skip it.
        if (BackroomsConfig.SET_SPAWN_POINT_WHEN_ENTERING_BACKROOMS.get() && setSpawnPoint) {
            serverPlayer.m_9158_(LEVEL_ZERO, BlockPos.m_274561_(posX, posY, posZ), serverPlayer.m_146908_(), true, false);
        }
    }
}
