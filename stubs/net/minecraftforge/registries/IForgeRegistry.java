// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
}
