// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    // A second registration replaces the first, so a host can boot more than once per JVM.
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        // The game throws on a duplicate registration; this stub replaces silently.
        SCREENS.put(type, factory);
    }

    public static boolean isRegistered(MenuType<?> type) { return SCREENS.containsKey(type); }

    // What the client does when the server opens a menu; an unknown type opens nothing.
    @SuppressWarnings("unchecked")
    public static void open(MenuType<?> type, Minecraft mc, AbstractContainerMenu menu, Component title) {
        ScreenConstructor<AbstractContainerMenu, ?> factory = (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(type);
        if (factory == null) return;
        Screen screen = factory.m_96214_(menu, mc.f_91074_.m_150109_(), title);
        mc.f_91074_.containerMenu = menu;
        mc.m_91152_(screen);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
