// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

// Used for every registry here; unknown ids answer the default entry when one is named.
public class MappedRegistry<T> implements DefaultedRegistry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new java.util.IdentityHashMap<>();
    private final ResourceLocation defaultKey;

    public MappedRegistry(String defaultKey) { this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey); }

    public <V extends T> V register(ResourceLocation id, V value) {
        // A repeated id replaces its entry; the game's registry throws.
        T old = byId.put(id, value);
        if (old != null) byValue.remove(old);
        byValue.put(value, id);
        return value;
    }

    public T m_7745_(ResourceLocation id) {
        T value = byId.get(id);
        return value != null || defaultKey == null ? value : byId.get(defaultKey);
    }

    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
}
