// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block;

/**
 * Has no open state, unlike the game's trapdoor.
 */
public class TrapDoorBlock extends Block {
    public TrapDoorBlock(Properties properties) { super(properties); }
}
