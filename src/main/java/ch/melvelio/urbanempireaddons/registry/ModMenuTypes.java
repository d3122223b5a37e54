/*
 * Registers the woodcutter menu type through Forge's extra-data factory, so the client can build
 * the menu from data sent when the menu opens.
 */
package ch.melvelio.urbanempireaddons.registry;

import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "urban_empire_addons");

    /**
     * The client gets the window id, its player inventory and a buffer; one value read from that
     * buffer becomes the menu's third argument, so the opener must write it.
     */
    public static final RegistryObject<MenuType<WoodcutterMenu>> WOODCUTTER_MENU = MENU_TYPES.register("woodcutter",
            () -> IForgeMenuType.create((windowId, inv, extraData) -> new WoodcutterMenu(windowId, inv, extraData.m_130135_())));
}
