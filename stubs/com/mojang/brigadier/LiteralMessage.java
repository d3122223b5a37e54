// Stand-in for Brigadier (com.mojang.brigadier): small own implementation for the Urban Empire Addons build.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
    private final String string;

    public LiteralMessage(String string) { this.string = string; }

    @Override public String getString() { return string; }
}
