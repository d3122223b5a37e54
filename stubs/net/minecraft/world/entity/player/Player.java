// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public AbstractContainerMenu containerMenu;
    /**
     * Facing is a plain field set directly here, unlike Minecraft, which derives the direction
     * from the player's rotation.
     */
    public Direction facing = Direction.NORTH;

    protected Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public GameProfile m_36316_() { return profile; }
    public String m_6302_() { return profile.getName(); }
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }
    public ItemStack m_21205_() { return inventory.m_8020_(inventory.selected); }
    public void setMainHandItem(ItemStack stack) { inventory.m_6836_(inventory.selected, stack); }
    public void m_5661_(Component message, boolean actionBar) { }
    public void m_36220_(ResourceLocation stat) { }
    public void m_6885_() { }

    public double distanceToSqr(net.minecraft.core.BlockPos pos) { return pos.distSqr(getX(), getY(), getZ()); }
}
