// Stand-in for Brigadier (com.mojang.brigadier): small own implementation for the Urban Empire Addons build.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
