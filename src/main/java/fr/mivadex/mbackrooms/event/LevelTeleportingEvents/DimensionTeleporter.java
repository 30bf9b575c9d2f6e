/*
 * Moves a server player to given coordinates in a named dimension and makes that spot their
 * respawn point. It finds the target level through the player's server, prints an error and stops
 * when the player, server or level is missing, then teleports while keeping the player's yaw and
 * pitch, sets the forced respawn and logs the move.
 */
package fr.mivadex.mbackrooms.event.LevelTeleportingEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class DimensionTeleporter {


    public static void teleportPlayer(ServerPlayer player, ResourceKey<Level> targetDimension, double x, double y, double z) {

        if(player == null || player.m_20194_() == null) {
            System.err.println("BackroomsTeleporter: Player Or Server is Invalid.");
            return;
        }

        MinecraftServer server = player.m_20194_();

        // Returns null when no level is registered for the key, which the next check handles.
        ServerLevel destinationLevel = server.m_129880_(targetDimension);

        if (destinationLevel == null) {
            System.err.println("BackroomsTeleporter: Target Dimension Not Found : " + targetDimension.m_135782_());
            return;
        }

        // Current yaw and pitch are passed so the player keeps facing the same way after the jump.
        player.m_8999_(destinationLevel,x,y,z,player.m_146908_(),player.m_146909_());

        // Respawn point is set at the destination
        player.m_9158_(targetDimension, BlockPos.m_274561_(x, y, z), player.m_146908_(), true, false);

        System.out.println("BackroomsTeleporter: Player " + player.m_7755_().getString() + " teleported to " + targetDimension.m_135782_() + " at X:" + x + ", Y:" + y + ", Z:" + z);
    }
}
