/*
 * Adds /mbackrooms, which takes no arguments and needs no permission check. It sends the executing
 * source two lines. Each line is an icon glyph in the mod's "icons" font, then a space, then
 * coloured link text in the default font that opens an external page when clicked.
 */
package fr.mivadex.mbackrooms.commands;

import com.mojang.brigadier.CommandDispatcher;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;

public class ModInfoCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("mbackrooms")
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();

                            // The single character only means something through the "icons" font
                            // it is rendered with.
                            MutableComponent curseforgeIcon = Component.m_237113_(",")
                                    .m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));

                            // The link text names the minecraft:default font explicitly, then adds
                            // its colour, a click action that opens a URL, and one more style
                            // flag.
                            MutableComponent curseforgeText = Component.m_237113_("See the mod page !")
                                    .m_130948_(Style.f_131099_
                                            .m_131150_(ResourceLocation.fromNamespaceAndPath("minecraft", "default"))
                                            .m_131148_(TextColor.m_131266_(0xf16436))
                                            .m_131142_(new ClickEvent(
                                                    ClickEvent.Action.OPEN_URL,
                                                    "https://modpage.example/project"))
                                            .m_131162_(true)
                                    );

                            MutableComponent discordIcon = Component.m_237113_("!")
                                    .m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));

                            MutableComponent discordText = Component.m_237113_("Join our discord !")
                                    .m_130948_(Style.f_131099_
                                            .m_131150_(ResourceLocation.fromNamespaceAndPath("minecraft", "default"))
                                            .m_131148_(TextColor.m_131266_(0x7289DA))
                                            .m_131142_(new ClickEvent(
                                                    ClickEvent.Action.OPEN_URL,
                                                    "https://invite.example/community"))
                                            .m_131162_(true)
                                    );

                            // The icon, the space and the text are appended as siblings under an
                            // empty root, so each part keeps its own font and style.
                            MutableComponent curseforgeMsg = Component.m_237119_()
                                    .m_7220_(curseforgeIcon).m_130946_(" ").m_7220_(curseforgeText);

                            MutableComponent discordMsg = Component.m_237119_()
                                    .m_7220_(discordIcon).m_130946_(" ").m_7220_(discordText);

                            // Both messages go only to the source that ran the command, each built
                            // through a supplier.
                            source.m_288197_(() -> curseforgeMsg, false);
                            source.m_288197_(() -> discordMsg, false);

                            // A return of 1 reports one success to Brigadier.
                            return 1;
                        })
        );
    }
}
