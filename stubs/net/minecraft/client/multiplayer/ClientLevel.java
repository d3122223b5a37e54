// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final RecipeManager recipes = new RecipeManager();

    public ClientLevel(ResourceKey<Level> dimension) { super(true, dimension); }

    public RecipeManager m_7465_() { return recipes; }
    public MinecraftServer getServer() { return null; }
}
