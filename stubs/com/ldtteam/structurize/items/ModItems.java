// Stand-in for a companion mod's registry entry: own minimal code.
package com.ldtteam.structurize.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// The companion mod registers its build tool on the mod bus; the host loads it before this mod.
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "structurize");
    public static final RegistryObject<Item> buildTool = ITEMS.register("sceptergold", () -> new Item(new Item.Properties().m_41487_(1)));
}
