// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final MappedRegistry<V> entries;

    ForgeRegistry(MappedRegistry<V> entries) { this.entries = entries; }

    public void register(ResourceLocation key, V value) { entries.register(key, value); }
    /**
     * Missing keys give null, never a Forge-style default.
     */
    public V getValue(ResourceLocation key) { return entries.containsKey(key) ? entries.m_7745_(key) : null; }
    public ResourceLocation getKey(V value) { return entries.getKey(value); }
}
