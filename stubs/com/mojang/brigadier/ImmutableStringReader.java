// Stand-in for Brigadier: own minimal code, not Mojang's.
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();
    int getCursor();
    String getRemaining();
    boolean canRead();
    char peek();
}
