// Stand-in for Brigadier: own minimal code, not Mojang's.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.CommandNode;

public class ParseResults<S> {
    private final CommandContext<S> context;
    private final StringReader reader;
    final CommandNode<S> node;
    final boolean badArgument;

    ParseResults(CommandContext<S> context, StringReader reader, CommandNode<S> node, boolean badArgument) {
        this.context = context;
        this.reader = reader;
        this.node = node;
        this.badArgument = badArgument;
    }

    // Source, full input, parsed arguments and the command of the last matched node.
    public CommandContext<S> getContext() { return context; }

    // canRead() is true when the input was not fully consumed.
    public ImmutableStringReader getReader() { return reader; }
}
