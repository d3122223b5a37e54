// Stand-in for Brigadier: own minimal code, not Mojang's.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
