// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack implements SharedSuggestionProvider {
    private static final SimpleCommandExceptionType NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
    private final CommandSource source;
    private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(CommandSource source, Entity entity, MinecraftServer server, int permissionLevel) {
        this.source = source; this.entity = entity; this.server = server; this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * The message always reaches the source and allowLogging is ignored, whereas Minecraft skips
     * silent sources and, when allowLogging is set, also informs operators.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { source.m_213846_(message.get()); }
    public void m_81352_(Component message) { source.m_213846_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED)); }
    public MinecraftServer m_81377_() { return server; }
    public Entity getEntity() { return entity; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw NOT_PLAYER.create();
    }
}
