// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
