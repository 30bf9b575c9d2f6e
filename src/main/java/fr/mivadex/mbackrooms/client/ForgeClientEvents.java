/*
 * Reacts to client key input by checking OPEN_WIKI_KEY through m_90857_. If
 * BackroomsConfig.ALLOW_WIKI is true, it opens a WikiScreen built with 0; otherwise it sends a red
 * notice through f_91074_.
 */
package fr.mivadex.mbackrooms.client;

import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.wiki.WikiScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ForgeClientEvents {
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (ClientKeys.OPEN_WIKI_KEY.m_90857_()) {
            if(BackroomsConfig.ALLOW_WIKI.get()) {
                Minecraft.m_91087_().m_91152_(new WikiScreen(0));
            } else if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_("§cWiki screen is currently disabled §7(Use the Config Screen to change this.)§c.§r"));
            }
        }
    }
}
