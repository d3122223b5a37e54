/*
 * Registers all mod commands when Forge fires RegisterCommandsEvent. Each command object is
 * created, collected into a list that HelpCommand receives, and then registered on the event's
 * dispatcher through Command.register. SetOpLevelCommand is listed and registered only on a
 * dedicated server. HelpCommand is built after that list is final, so what it receives depends on
 * the server type.
 */
package ch.melvelio.urbanempireaddons.commands;

import ch.melvelio.urbanempireaddons.commands.commands.DiscordCommand;
import ch.melvelio.urbanempireaddons.commands.commands.FlyCommand;
import ch.melvelio.urbanempireaddons.commands.commands.HelpCommand;
import ch.melvelio.urbanempireaddons.commands.commands.InfoCommand;
import ch.melvelio.urbanempireaddons.commands.commands.SetOpLevelCommand;
import ch.melvelio.urbanempireaddons.commands.commands.SetServerConfigCommand;
import ch.melvelio.urbanempireaddons.commands.commands.TrainMapCommand;
import ch.melvelio.urbanempireaddons.commands.commands.ZoneCommand;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod.EventBusSubscriber(modid = "urban_empire_addons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class UrbanEmpireCommands {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {

        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        InfoCommand infoCommand = new InfoCommand();
        TrainMapCommand trainCommand = new TrainMapCommand();
        DiscordCommand discordCommand = new DiscordCommand();
        SetOpLevelCommand setOpLevelCommand = new SetOpLevelCommand();
        SetServerConfigCommand setServerConfigCommand = new SetServerConfigCommand();
        FlyCommand flyCommand = new FlyCommand();
        ZoneCommand zoneCommand = new ZoneCommand();

        // List.of is immutable, so it is wrapped in an ArrayList to allow the later add of
        // setOpLevelCommand.
        ArrayList<Command> commands = new ArrayList<>(List.of(
                infoCommand,
                trainCommand,
                discordCommand,
                setServerConfigCommand,
                flyCommand,
                zoneCommand
        ));

        // Only add the setOpLevel command if the server is a dedicated server
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER) {
            commands.add(setOpLevelCommand);
            // This is the only command registered inside the branch; all others are registered
            // unconditionally below.
            setOpLevelCommand.register(dispatcher);
        }

        // Built after the conditional add, so the list it receives includes setOpLevelCommand only
        // on a dedicated server; helpCommand itself is not in that list.
        HelpCommand helpCommand = new HelpCommand(commands);

        // Register commands to Minecraft
        infoCommand.register(dispatcher);
        trainCommand.register(dispatcher);
        discordCommand.register(dispatcher);
        setServerConfigCommand.register(dispatcher);
        flyCommand.register(dispatcher);
        helpCommand.register(dispatcher);
        // Each object reaches the dispatcher only through its own register call here, so a command
        // added to the list above must also get a matching register call.
        zoneCommand.register(dispatcher);
    }

}
