/*
 * Registers a subcommand under the shared ModConstants.COMMAND_PREFIX literal that replies with
 * the configured Discord address as a styled chat link. The address is read from
 * ServerConfig.DISCORD_URL on every run rather than at registration. A change made through
 * setServerConfig therefore shows on the next call without registering anything again. Brigadier
 * merges literal nodes of the same name, so this file can register the prefix literal even though
 * the other command files register it too.
 */
package ch.melvelio.urbanempireaddons.commands.commands;

import ch.melvelio.urbanempireaddons.commands.Command;
import ch.melvelio.urbanempireaddons.config.ServerConfig;
import ch.melvelio.urbanempireaddons.util.ModConstants;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;

public class DiscordCommand extends Command {

    /**
     * Passes the name "discordUrl", the description and usage translation keys, a component from
     * Component.m_237119_(), and 1 as requiredLevel, which the requires predicate below tests
     * against each source.
     */
    public DiscordCommand() {
        super("discordUrl", "commands.urban_empire_addons.discord.description", "commands.urban_empire_addons.discord.usage", Component.m_237119_(), 1);
    }

    @Override
    public void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_(ModConstants.COMMAND_PREFIX)
                .then(Commands.m_82127_(this.name)
                        .requires(source -> source.m_6761_(this.requiredLevel))
                        .executes((context) -> {
                            String address = ServerConfig.DISCORD_URL.get();

                            // An unset or empty address ends with an error message and counts as
                            // a failed run, like every other failure in these commands.
                            if (address == null || address.isEmpty()) {
                                context.getSource().m_81352_(Component.m_237115_("commands.urban_empire_addons.discord.noAddress"));
                                return 0;
                            }

                            // The address serves three times: as the visible text, as the OPEN_URL
                            // click target, and appended after the translated hover prefix. The
                            // player sees the same address that a click would open.
                            MutableComponent linkComponent = Component.m_237113_(address)
                                    .m_130938_(style -> style.m_131140_(ChatFormatting.YELLOW)
                                            .m_131162_(true)
                                            .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, address))
                                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                                                    Component.m_237115_("commands.urban_empire_addons.discord.success.hoverText").m_7220_(Component.m_237113_(address)))));

                            // The reply goes in as a supplier that captures linkComponent, which
                            // is built once before the call.
                            context.getSource().m_288197_(
                                    () -> Component.m_237115_("commands.urban_empire_addons.discord.success.text").m_7220_(linkComponent),
                                    false
                            );
                            // In Brigadier a returned 1 counts as one successful run; the 0 return
                            // above marks the failed one.
                            return 1;
                        })
                )
        );
    }
}
