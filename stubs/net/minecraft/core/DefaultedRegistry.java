// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {
}
