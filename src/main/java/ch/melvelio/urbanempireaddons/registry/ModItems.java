/*
 * Registers two items lazily: a block item for the woodcutter block, and the zone tool, which gets
 * extra item properties including epic rarity.
 */
package ch.melvelio.urbanempireaddons.registry;

import ch.melvelio.urbanempireaddons.items.ZoneToolItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "urban_empire_addons");

    /**
     * The block is looked up inside the supplier, relying on Forge registering blocks before
     * items.
     */
    public static final RegistryObject<Item> WOODCUTTER_ITEM = ITEMS.register(
            "woodcutter",
            () -> new BlockItem(ModBlocks.WOODCUTTER.get(), new Item.Properties())
    );

    public static final RegistryObject<Item> ZONE_TOOL_ITEM = ITEMS.register(
            "zone_tool",
            () -> new ZoneToolItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC))
    );
}
