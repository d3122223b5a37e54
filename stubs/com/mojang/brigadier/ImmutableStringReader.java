// Stand-in for Brigadier (com.mojang.brigadier): small own implementation for the Urban Empire Addons build.
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();
    int getCursor();
    String getRemaining();
    boolean canRead();
    char peek();
}
