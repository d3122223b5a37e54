/*
 * Registers a subcommand under the mod's shared command prefix that replies with a clickable link
 * to the train map. Each run picks the address again: a fixed local address when the server check
 * is true, otherwise the TRAIN_MAP_URL value from ServerConfig. Because the config value is read
 * inside the executes lambda, a changed value shows up on the next run without registering the
 * command again.
 */
package ch.melvelio.urbanempireaddons.commands.commands;

import ch.melvelio.urbanempireaddons.commands.Command;
import ch.melvelio.urbanempireaddons.config.ServerConfig;
import ch.melvelio.urbanempireaddons.util.ModConstants;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;

public class TrainMapCommand extends Command {
    public TrainMapCommand() {
        super("trainMapUrl", "commands.urban_empire_addons.trainmap.description", "commands.urban_empire_addons.trainmap.usage",
            Component.m_237119_(),
            1);
    }

    @Override
    public void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Brigadier merges literal nodes with the same name, so every command registering under
        // ModConstants.COMMAND_PREFIX adds a branch to one shared root literal instead of
        // replacing it.
        dispatcher.register(LiteralArgumentBuilder.<CommandSourceStack>literal(ModConstants.COMMAND_PREFIX)
            .then(LiteralArgumentBuilder.<CommandSourceStack>literal(name)
                .requires(source -> source.m_6761_(requiredLevel))
                .executes(context -> {

                    MinecraftServer server = context.getSource().m_81377_();
                    // Declared final and assigned once per branch so the click-event and
                    // hover-event lambdas below can capture it.
                    final String address;

                    // Check if it's a dedicated server or an integrated server
                    if (server.m_129792_()) {
                        // This branch never reads TRAIN_MAP_URL, so editing that config value
                        // changes nothing while the check is true.
                        address = "http://localhost:8888";
                    } else {
                        address = ServerConfig.TRAIN_MAP_URL.get();
                    }

                    // The one address is the visible yellow, underlined-style text, the OPEN_URL
                    // click target and the tail of the hover text, so all three always agree.
                    MutableComponent linkComponent = Component.m_237113_(address).m_130938_(style ->
                        style.m_131140_(ChatFormatting.YELLOW)
                            .m_131162_(true)
                            .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, address))
                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                                Component.m_237115_("commands.urban_empire_addons.trainmap.success.hoverText").m_7220_(Component.m_237113_(address)))));

                    // Passes false here, while the zone-changing replies in ZoneCommand pass true.
                    context.getSource().m_288197_(() -> Component.m_237115_("commands.urban_empire_addons.trainmap.success.text").m_7220_(linkComponent), false);
                    // Brigadier treats 1 as one successful execution.
                    return 1;
                })
            )
        );
    }
}
