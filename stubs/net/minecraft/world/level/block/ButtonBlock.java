// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block;

/**
 * Has no powered state, unlike the game's button.
 */
public class ButtonBlock extends Block {
    public ButtonBlock(Properties properties) { super(properties); }
}
