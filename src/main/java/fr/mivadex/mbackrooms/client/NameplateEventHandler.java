/*
 * Replaces the name tag content for four exact player name strings on the client. Each match gets
 * a one-character icon styled with the mod's icons resource, a space, and then the name styled
 * with minecraft:default and its own fixed color integer. Every other player and every non-player
 * entity keeps its normal tag, because setContent is called only inside a matching branch.
 */
package fr.mivadex.mbackrooms.client;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NameplateEventHandler {

    @SubscribeEvent
    public static void onRenderNameplate(RenderNameTagEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Matching uses equals on this string with the literal first, so it is exact and
            // case-sensitive; a name that differs only in letter case gets the normal tag.
            String name = player.m_7755_().getString();

            if ("DevAlpha".equals(name)) {
                // The icon is a single literal character whose look comes from the icons resource
                // set on its style, not from the character alone.
                MutableComponent tagIcon = Component.m_237113_("*").m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
                // The name keeps its own style, separate from the icon, so changing the icon
                // resource does not affect how the name text renders.
                MutableComponent tagText = Component.m_237113_(name).m_130948_(Style.f_131099_.m_131150_(ResourceLocation.fromNamespaceAndPath("minecraft", "default")).m_131148_(TextColor.m_131266_(7506394)));

                // The icon, a plain space and the name are appended in that order to the root from
                // m_237119_, so each part keeps its own style.
                MutableComponent newTag = Component.m_237119_().m_7220_(tagIcon).m_130946_(" ").m_7220_(tagText);
                event.setContent(newTag);
            } else if ("DevBravo".equals(name)) {
                MutableComponent tagIcon = Component.m_237113_("+").m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
                MutableComponent tagText = Component.m_237113_(name).m_130948_(Style.f_131099_.m_131150_(ResourceLocation.fromNamespaceAndPath("minecraft", "default")).m_131148_(TextColor.m_131266_(9034354)));

                MutableComponent newTag = Component.m_237119_().m_7220_(tagIcon).m_130946_(" ").m_7220_(tagText);
                event.setContent(newTag);
            } else if ("DevCharlie".equals(name)) {
                MutableComponent tagIcon = Component.m_237113_("<").m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
                MutableComponent tagText = Component.m_237113_(name).m_130948_(Style.f_131099_.m_131150_(ResourceLocation.fromNamespaceAndPath("minecraft", "default")).m_131148_(TextColor.m_131266_(14204786)));

                MutableComponent newTag = Component.m_237119_().m_7220_(tagIcon).m_130946_(" ").m_7220_(tagText);
                event.setContent(newTag);
            } else if ("DevDelta".equals(name)) {
                MutableComponent tagIcon = Component.m_237113_("=").m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
                MutableComponent tagText = Component.m_237113_(name).m_130948_(Style.f_131099_.m_131150_(ResourceLocation.fromNamespaceAndPath("minecraft", "default")).m_131148_(TextColor.m_131266_(14048874)));

                MutableComponent newTag = Component.m_237119_().m_7220_(tagIcon).m_130946_(" ").m_7220_(tagText);
                event.setContent(newTag);
            }
        }
    }
}
