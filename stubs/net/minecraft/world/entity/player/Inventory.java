// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container, Nameable {
    public final Player f_35978_;
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public int selected;

    public Inventory(Player player) { f_35978_ = player; }

    // Fills stacks of the same item first, then empty slots; true when everything fitted.
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
                ItemStack there = items.get(i);
                if (pass == 0 && !there.m_41619_() && ItemStack.isSameItemSameTags(there, stack)) {
                    int move = Math.min(there.getMaxStackSize() - there.m_41613_(), stack.m_41613_());
                    there.grow(move);
                    stack.shrink(move);
                } else if (pass == 1 && there.m_41619_()) {
                    items.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.getMaxStackSize())));
                }
            }
        }
        return stack.m_41619_();
    }

    /**
     * Reports 36 slots here, unlike Minecraft, whose inventory also counts its armour and offhand
     * slots.
     */
    public int m_6643_() { return items.size(); }
    public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    public ItemStack m_8020_(int slot) { return items.get(slot); }
    public ItemStack m_7407_(int slot, int count) { return items.get(slot).m_41620_(count); }

    public ItemStack m_8016_(int slot) {
        ItemStack stack = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return stack;
    }

    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    public void m_6596_() { }
    /**
     * Always true here, unlike Minecraft, which checks that the player is not removed and is in
     * range.
     */
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { items.clear(); }
    public Component m_7755_() { return Component.m_237115_("container.inventory"); }
}
