// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public final int x, y;
    public int index;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container; this.slot = slot; this.x = x; this.y = y;
    }

    public boolean m_5857_(ItemStack stack) { return true; }
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    public ItemStack m_7993_() { return container.m_8020_(slot); }
    public ItemStack m_6201_(int count) { return container.m_7407_(slot, count); }
    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); m_6654_(); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_6654_() { container.m_6596_(); }
    public void m_40234_(ItemStack taken, ItemStack before) { }
    public int getMaxStackSize() { return container.getMaxStackSize(); }
}
