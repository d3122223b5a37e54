// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final DefaultedRegistry<Item> f_257033_ = new MappedRegistry<>("minecraft:air");
    public static final MappedRegistry<Block> BLOCK = new MappedRegistry<>("minecraft:air");

    public static MappedRegistry<Item> items() { return (MappedRegistry<Item>) f_257033_; }
}
