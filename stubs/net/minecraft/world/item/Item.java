// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.extensions.IForgeItem;

public class Item implements ItemLike, IForgeItem {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }
    public Item m_5456_() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    /**
     * Prints the whole key, unlike Minecraft, which prints only its path.
     */
    @Override public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;

        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        /**
         * Ignores the rarity, which Minecraft stores.
         */
        public Properties m_41497_(Rarity rarity) { return this; }
    }
}
