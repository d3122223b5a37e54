// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) { this.location = location; }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // The registry is dropped, so keys with one location in different registries compare
        // equal, unlike Minecraft.
        return new ResourceKey<>(location);
    }

    public ResourceLocation m_135782_() { return location; }
    @Override public String toString() { return "ResourceKey[" + location + "]"; }
    @Override public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.location.equals(location); }
    @Override public int hashCode() { return location.hashCode(); }
}
