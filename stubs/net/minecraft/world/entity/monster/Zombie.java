// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(Level level) { super(level); }
}
