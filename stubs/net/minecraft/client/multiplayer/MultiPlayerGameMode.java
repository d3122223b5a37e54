// Stand-in for Minecraft 1.20.1 (client): own minimal code, not Mojang's.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final ServerPlayer serverSide;

    public MultiPlayerGameMode(ServerPlayer serverSide) { this.serverSide = serverSide; }

    // Stands in for the button packet: the server side menu handles it when the ids match.
    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu menu = serverSide.containerMenu;
        if (menu != null && menu.f_38840_ == containerId && menu.m_6366_(serverSide, buttonId)) menu.m_38946_();
    }
}
