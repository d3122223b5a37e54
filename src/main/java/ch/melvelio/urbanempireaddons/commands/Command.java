/*
 * Base for a literal subcommand under ModConstants.COMMAND_PREFIX: subclasses pass a name, two
 * translation keys, a success message and a permission level to the constructor, and register adds
 * a node that checks the level through m_6761_ and, when run, sends the stored message and returns
 * 1.
 */
package ch.melvelio.urbanempireaddons.commands;

import ch.melvelio.urbanempireaddons.util.ModConstants;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.MutableComponent;

public abstract class Command {

    public String name;
    public String translationDescriptionKey;
    public String translationUsageKey;
    protected MutableComponent successComponent;
    public int requiredLevel;


    public Command(String name, String translationDescriptionKey, String translationUsageKey, MutableComponent successComponent, int level) {
        this.name=name;
        this.translationDescriptionKey = translationDescriptionKey;
        this.translationUsageKey = translationUsageKey;
        this.successComponent = successComponent;
        this.requiredLevel = level;
    }
    
    /**
     * Every command registers the prefix literal again with one child; Brigadier merges literals
     * with the same name, so all commands end up under one shared prefix node.
     */
    public void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_(ModConstants.COMMAND_PREFIX)
                        .then(Commands.m_82127_(name)
                                .requires(source -> {
                                    return source.m_6761_(requiredLevel);
                                })
                                .executes(context -> {
                            context.getSource().m_288197_(() -> successComponent, false);
                            // Returns 1 as the command result.
                            return 1;
                        }))
        );
    }

}
