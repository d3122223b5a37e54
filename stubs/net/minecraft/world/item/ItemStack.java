// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

    public ItemStack m_41620_(int n) {
        int taken = Math.min(n, m_41613_());
        ItemStack split = copy(taken);
        shrink(taken);
        return split;
    }

    public ItemStack m_41777_() { return copy(m_41613_()); }

    private ItemStack copy(int n) {
        if (m_41619_() || n <= 0) return f_41583_;
        ItemStack copy = new ItemStack(item, n);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    /**
     * Empty here, unlike Minecraft, which also awards the crafted statistic.
     */
    public void m_41678_(Level level, Player player, int amount) { }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    /**
     * Always true here, unlike Minecraft, which checks the item's required features against the
     * flags.
     */
    public boolean m_246617_(FeatureFlagSet flags) { return true; }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag);
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
