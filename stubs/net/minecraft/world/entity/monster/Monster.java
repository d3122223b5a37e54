// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob {
    protected Monster(Level level) { super(level); }
}
