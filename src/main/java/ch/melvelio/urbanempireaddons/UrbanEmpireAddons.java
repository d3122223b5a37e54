/*
 * Mod entry point that Forge builds once at load time. It attaches the deferred registers for
 * blocks, items, block entities, menus, recipe serializers and recipe types to the mod event bus.
 * It registers the server and common config specs and hooks packet registration to common setup.
 * Only on the physical client does it also register the config-screen extension and, at client
 * setup, bind the woodcutter menu type to its screen. All of this happens in the constructor
 * because the registry and setup events fire on the bus later.
 */
package ch.melvelio.urbanempireaddons;

import ch.melvelio.urbanempireaddons.client.screen.WoodcutterScreen;
import ch.melvelio.urbanempireaddons.config.ClientConfig;
import ch.melvelio.urbanempireaddons.config.ServerConfig;
import ch.melvelio.urbanempireaddons.config.UrbanEmpireConfigScreen;
import ch.melvelio.urbanempireaddons.network.NetworkHandler;
import ch.melvelio.urbanempireaddons.registry.ModBlockEntities;
import ch.melvelio.urbanempireaddons.registry.ModBlocks;
import ch.melvelio.urbanempireaddons.registry.ModItems;
import ch.melvelio.urbanempireaddons.registry.ModMenuTypes;
import ch.melvelio.urbanempireaddons.registry.ModRecipes;

import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod("urban_empire_addons")
public class UrbanEmpireAddons {
    public static final Logger LOGGER = LogUtils.getLogger();

    public UrbanEmpireAddons() {
        // The registers and setup listeners go on this mod-specific bus, not the global Forge bus,
        // because the registry and lifecycle events are fired here.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Every register must be on the mod bus before the registry events fire.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        ModRecipes.RECIPE_SERIALIZERS.register(modEventBus);
        // Recipe serializers and recipe types are two separate registries, so each needs its own
        // register on the bus.
        ModRecipes.RECIPE_TYPES.register(modEventBus);

        // PlayerEvents reads ClientConfig on the server too, and a CLIENT config never loads on a
        // dedicated server, so it is registered as COMMON.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ServerConfig.SERVER_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ClientConfig.SPEC);

        // Common setup runs on both the client and a dedicated server, so the network channel
        // exists on either side.
        modEventBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, NetworkHandler::registerPackets);

        // The screen and config-screen classes are client-only, so a dedicated server skips this
        // block; the load test expects the extension point and menu screen to exist only on the
        // client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            UrbanEmpireConfigScreen.registerExtensionPoint();
            modEventBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, UrbanEmpireAddons::onClientSetup);
        }
    }

    /**
     * Runs after the registries are filled, so the menu type's registry object can be resolved
     * with get() here.
     */
    private static void onClientSetup(FMLClientSetupEvent event) {
        // MenuScreens is not thread-safe, so the screen is registered on the main thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.WOODCUTTER_MENU.get(), WoodcutterScreen::new));
    }
}
