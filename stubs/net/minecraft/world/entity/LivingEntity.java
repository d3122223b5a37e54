// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.f_41583_;

    protected LivingEntity(Level level) { super(level); }

    public ItemStack m_21205_() { return mainHand; }
    public void setMainHandItem(ItemStack stack) { mainHand = stack; }
}
