// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    public static void bootStrap() {
        Blocks.AIR.m_49966_();
        Items.AIR.getMaxStackSize();
    }
}
