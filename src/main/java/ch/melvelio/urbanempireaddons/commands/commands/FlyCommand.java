/*
 * Toggles flight for the player who runs the command. A source is admitted only if it passes the
 * level check and ENABLE_FLY_COMMAND is on. The run continues only for players in survival mode.
 * The ability flag f_35936_ decides the direction: both ability fields are written together, a
 * speed value is set, and then m_6885_ is called on the player for either outcome.
 */
package ch.melvelio.urbanempireaddons.commands.commands;

import ch.melvelio.urbanempireaddons.commands.Command;
import ch.melvelio.urbanempireaddons.config.ServerConfig;
import ch.melvelio.urbanempireaddons.util.ModConstants;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class FlyCommand extends Command {

    /**
     * requiredLevel 1 is the value the requires predicate below passes to the source's check.
     */
    public FlyCommand() {
        super("fly",
                "commands.urban_empire_addons.fly.description",
                "commands.urban_empire_addons.fly.usage",
                Component.m_237119_(), 1);
    }

    @Override
    public void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_(ModConstants.COMMAND_PREFIX)
                .then(Commands.m_82127_(this.name)
                        // Read on every parse, so setServerConfig turns the command on and off at once.
                        .requires(source -> source.m_6761_(this.requiredLevel) && ServerConfig.ENABLE_FLY_COMMAND.get())
                        .executes((context) -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            GameType playerGameType = player.f_8941_.m_9290_();

                            // Every game type other than SURVIVAL is refused with an error and a
                            // result of 0, before any ability is touched. This includes creative,
                            // adventure and spectator.
                            if (playerGameType != GameType.SURVIVAL) {
                                context.getSource().m_81352_(Component.m_237115_("commands.urban_empire_addons.fly.error.notSurvival"));
                                return 0;
                            }

                            // The current value of f_35936_ alone picks the branch. Both fields
                            // are set to the same value in each branch, so after this command they
                            // always agree. Disabling writes a speed of 0.05F and enabling writes
                            // 0.015F.
                            if (player.m_150110_().f_35936_) {
                                player.m_150110_().f_35936_ = false;
                                player.m_150110_().f_35935_ = false;
                                player.m_150110_().m_35943_(0.05F);

                                context.getSource().m_288197_(
                                        () -> Component.m_237115_("commands.urban_empire_addons.fly.success.disabled"),
                                        false);
                            } else {
                                player.m_150110_().f_35936_ = true;
                                player.m_150110_().f_35935_ = true;
                                player.m_150110_().m_35943_(0.015F);

                                context.getSource().m_288197_(
                                        () -> Component.m_237115_("commands.urban_empire_addons.fly.success.enabled"),
                                        false);
                            }

                            // This call sits after the if/else, so one call covers both the enable
                            // and the disable path.
                            player.m_6885_();
                            return 1;
                        })
                )
        );
    }
}
