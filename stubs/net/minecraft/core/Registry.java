// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    T m_7745_(ResourceLocation location);
    ResourceLocation getKey(T value);
}
