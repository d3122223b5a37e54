// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.commands.CommandSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.server.players.ServerOpListEntry;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public abstract class MinecraftServer implements CommandSource {
    private final Path worldDir;
    private final PlayerList playerList = new PlayerList(this);
    private final GameProfileCache profileCache = new GameProfileCache();
    private final RecipeManager recipeManager = new RecipeManager();
    private final CommandDispatcher<net.minecraft.commands.CommandSourceStack> commands = new CommandDispatcher<>();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    // Where the messages that players receive are shown.
    public BiConsumer<ServerPlayer, Component> messages = (player, message) -> { };

    protected MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        // Only these two levels are made, so getLevel gives null for the End, which Minecraft
        // loads along with the overworld and nether.
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_));
    }

    public abstract boolean m_129792_();

    public PlayerList m_6846_() { return playerList; }
    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.getId()); }
    public GameProfileCache m_129927_() { return profileCache; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public CommandDispatcher<net.minecraft.commands.CommandSourceStack> getCommands() { return commands; }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel overworld() { return levels.get(Level.f_46428_); }

    public int getProfilePermissions(GameProfile profile) {
        ServerOpListEntry entry = playerList.m_11307_().get(profile);
        return entry == null ? 0 : entry.getLevel();
    }

    /**
     * Prints to standard output, where Minecraft's server logs system messages through its logger.
     */
    public void m_213846_(Component message) { System.out.println(message.getString()); }
}
