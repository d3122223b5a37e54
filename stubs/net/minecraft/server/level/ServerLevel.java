// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension);
        this.server = server;
    }

    public RecipeManager m_7465_() { return server.getRecipeManager(); }
    public MinecraftServer getServer() { return server; }
}
