// Stand-in for Brigadier: own minimal code, not Mojang's.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }

    @Override public String getName() { return ""; }
}
