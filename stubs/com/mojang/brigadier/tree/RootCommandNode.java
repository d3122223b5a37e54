// Stand-in for Brigadier (com.mojang.brigadier): small own implementation for the Urban Empire Addons build.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }

    @Override public String getName() { return ""; }
}
