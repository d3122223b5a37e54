/*
 * Builds a help message listing the commands in a list handed in at construction. Only entries
 * whose requiredLevel passes the caller's own level check are shown. Each entry becomes a name
 * line with usage and an indented description line. The entries are joined under a green bold
 * header and sent to the caller. If no entry passes, a red fallback text takes the place of the
 * list.
 */
package ch.melvelio.urbanempireaddons.commands.commands;

import ch.melvelio.urbanempireaddons.commands.Command;
import ch.melvelio.urbanempireaddons.util.ModConstants;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class HelpCommand extends Command {
    /**
     * The constructor stores the given list itself rather than a copy, so commands added to it
     * after construction still appear in the help output.
     */
    private final List<Command> commandList;

    public HelpCommand(List<Command> commandList) {
        // requiredLevel 0 is the lowest level any of these commands passes to the requires check.
        super("help",
                "commands.urban_empire_addons.help.description",
                "commands.urban_empire_addons.help.usage",
                Component.m_237119_(), 0);
        this.commandList = commandList;
    }

    @Override
    public void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_(ModConstants.COMMAND_PREFIX)
                .then(Commands.m_82127_(this.name)
                        .requires(source -> source.m_6761_(this.requiredLevel))
                        .executes((context) -> {
                            CommandSourceStack source = context.getSource();

                            MutableComponent helpMessage = Component.m_237113_("\n")
                                    .m_7220_(Component.m_237115_("commands.urban_empire_addons.help.success.text")
                                            .m_130938_(style -> style.m_131140_(ChatFormatting.GREEN).m_131136_(true)))
                                    .m_7220_(Component.m_237113_("\n"))
                                    .m_7220_(commandList.stream()
                                            .filter(cmd -> source.m_6761_(cmd.requiredLevel))
                                            .map(cmd -> buildCommandLine(cmd.name, cmd.translationUsageKey, cmd.translationDescriptionKey))
                                            .reduce((a, b) -> a.m_7220_(Component.m_237113_("\n")).m_7220_(b))
                                            .orElse(Component.m_237113_("No commands available").m_130940_(ChatFormatting.RED)));

                            context.getSource().m_288197_(() -> helpMessage, false);
                            return 1;
                        })
                )
        );
    }

    /**
     * Produces "name - /urbanempire usage" and then, on a new line indented by two spaces, the
     * description. The prefix text here is a literal string and does not follow
     * ModConstants.COMMAND_PREFIX.
     */
    private MutableComponent buildCommandLine(String cmdName, String usageKey, String descKey) {
        return Component.m_237119_()
                .m_7220_(Component.m_237113_(cmdName).m_130940_(ChatFormatting.YELLOW))
                .m_7220_(Component.m_237113_(" - /urbanempire ").m_130940_(ChatFormatting.WHITE))
                .m_7220_(Component.m_237115_(usageKey).m_130940_(ChatFormatting.AQUA))
                .m_7220_(Component.m_237113_("\n  "))
                .m_7220_(Component.m_237115_(descKey).m_130940_(ChatFormatting.GRAY));
    }
}
