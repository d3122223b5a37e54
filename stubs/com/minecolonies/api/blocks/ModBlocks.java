// Stand-in for a companion mod's registry entry: own minimal code.
package com.minecolonies.api.blocks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

// The companion mod fills this field when the block registry fires; the host loads it before this mod.
public class ModBlocks {
    private static final ResourceLocation TOWN_HALL = new ResourceLocation("minecolonies", "blockhuttownhall");
    public static Block blockHutTownHall;

    public static void register(IEventBus modBus) {
        modBus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
            if (event.getForgeRegistry() == ForgeRegistries.BLOCKS) {
                blockHutTownHall = new Block(BlockBehaviour.Properties.m_284310_());
                ForgeRegistries.BLOCKS.register(TOWN_HALL, blockHutTownHall);
            } else if (event.getForgeRegistry() == ForgeRegistries.ITEMS) {
                ForgeRegistries.ITEMS.register(TOWN_HALL, new BlockItem(blockHutTownHall, new Item.Properties()));
            }
        });
    }
}
