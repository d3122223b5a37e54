// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /**
     * Air is a plain item here, unlike Minecraft, where it is an item bound to the air block.
     */
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_42383_ = register("iron_sword", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42384_ = register("iron_shovel", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42385_ = register("iron_pickaxe", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42386_ = register("iron_axe", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42674_ = register("baked_potato", new Item(new Item.Properties()));
    public static final Item f_42594_ = register("cobblestone", new Item(new Item.Properties()));
    public static final Item f_41837_ = register("oak_log", new Item(new Item.Properties()));
    public static final Item OAK_PLANKS = register("oak_planks", new Item(new Item.Properties()));
    public static final Item OAK_SLAB = register("oak_slab", new Item(new Item.Properties()));
    public static final Item OAK_STAIRS = register("oak_stairs", new Item(new Item.Properties()));
    public static final Item STONE = block(Blocks.STONE);
    public static final Item CHEST = block(Blocks.CHEST);
    public static final Item OAK_DOOR = block(Blocks.OAK_DOOR);
    public static final Item LEVER = block(Blocks.LEVER);

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        return BuiltInRegistries.items().register(new ResourceLocation(id), item);
    }
}
