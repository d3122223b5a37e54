// Stand-in for Brigadier: own minimal code, not Mojang's.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.*;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private Command<S> command;
    private Predicate<S> requirement;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    public Command<S> getCommand() { return command; }

    public Predicate<S> getRequirement() { return requirement; }

    public boolean canUse(S source) { return requirement.test(source); }

    public Collection<CommandNode<S>> getChildren() { return Collections.unmodifiableCollection(children.values()); }

    public CommandNode<S> getChild(String name) { return children.get(name); }

    // Same-named child is merged: command/requirement replaced only if the new node has a command.
    public void addChild(CommandNode<S> node) {
        // A root node is added like any other, where Brigadier refuses it.
        CommandNode<S> old = children.putIfAbsent(node.getName(), node);
        if (old == null) return;
        if (node.command != null) {
            old.command = node.command;
            // Brigadier copies only the command on merge and keeps the old requirement.
            old.requirement = node.requirement;
        }
        for (CommandNode<S> child : node.getChildren()) old.addChild(child);
    }
}
