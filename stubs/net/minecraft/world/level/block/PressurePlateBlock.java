// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block;

/**
 * Has no powered state, unlike the game's pressure plate.
 */
public class PressurePlateBlock extends Block {
    public PressurePlateBlock(Properties properties) { super(properties); }
}
