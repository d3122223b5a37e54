// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.entity;

import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeEntity;

public abstract class Entity implements Nameable, CommandSource, IForgeEntity {
    private Level level;
    private double x, y, z;
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public MinecraftServer m_20194_() { return level.getServer(); }
    public boolean m_20310_(int permissionLevel) { return false; }
    public String getTypeName() { return getClass().getSimpleName().toLowerCase(); }
    /**
     * The scoreboard name here is the lowercase class name, unlike Minecraft, where an entity uses
     * its UUID string.
     */
    public String m_6302_() { return getTypeName(); }
    public Component m_7755_() { return Component.m_237113_(getTypeName()); }
    public void m_213846_(Component message) { }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public CompoundTag getPersistentData() { return persistentData; }
}
