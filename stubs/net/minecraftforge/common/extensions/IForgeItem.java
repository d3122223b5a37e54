// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IForgeItem {
    default boolean onBlockStartBreak(ItemStack stack, BlockPos pos, Player player) { return false; }
}
