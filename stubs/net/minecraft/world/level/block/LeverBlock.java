// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block;

/**
 * Has no states and ignores use, unlike the game's lever.
 */
public class LeverBlock extends Block {
    public LeverBlock(Properties properties) { super(properties); }
}
