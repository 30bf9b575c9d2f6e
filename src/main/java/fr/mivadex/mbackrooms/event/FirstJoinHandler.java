/*
 * Reacts to two server-side player events. On login it reads a flag from the player's persisted
 * tag and, the first time only, sends a MissionPacket recommending shaders and then sets the flag.
 * On a change into level one it sends a chat line made of a one-character icon in the mod's icons
 * font, followed by text in the default font.
 */
package fr.mivadex.mbackrooms.event;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.missioner.MissionPacket;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms")
public class FirstJoinHandler {

    private static final String FIRST_JOIN_KEY = "mbackrooms.first_join";

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // m_128469_ yields the nested compound, and writing it straight back makes sure the
            // flag set later lands inside the player's persistent data even when the compound did
            // not exist before.
            CompoundTag persistentData = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
            player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persistentData);
            // A key that was never written reads as false, so a new player takes the first-join
            // branch.
            boolean hasJoinedBefore = persistentData.m_128471_(FIRST_JOIN_KEY);

            if (!hasJoinedBefore) {
                MissionPacket.sendToPlayer(
                        player,
                        "Shaders are recommended",
                        true,
                        5000, 1000,
                        "default_bg",
                        "minecraft:glowstone",
                        BackroomsMod.getModResource("shaders_req")
                );

                // The flag is set only after the packet has been sent, so each player sees the
                // recommendation once, on their first login.
                persistentData.m_128379_(FIRST_JOIN_KEY, true);
            }
        }
    }
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {

        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // If player entered L1
            if (ModLevelGetter.isInLevelOne(serverPlayer)) {
                // The single character is styled with the mod's icons font, so what it shows
                // depends on that font. The text below names the default font explicitly so that
                // it does not take on the icon font.
                MutableComponent cogIcon = Component.m_237113_(";")
                        .m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
                MutableComponent text = Component.m_237113_("| §7New data sent to every [M.B.M.] Indicators§r").m_130948_(Style.f_131099_.m_131150_(ResourceLocation.fromNamespaceAndPath("minecraft", "default")));
                MutableComponent msg = Component.m_237119_()
                        .m_7220_(cogIcon)
                        .m_130946_(" ")
                        .m_7220_(text);
                serverPlayer.m_213846_(msg);
            }
        }
    }
}
