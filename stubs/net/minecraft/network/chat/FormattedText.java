// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
