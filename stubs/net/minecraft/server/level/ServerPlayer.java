// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    public final Connection connection = new Connection();
    // Every chat and action-bar message this player was sent, oldest first.
    public final List<Component> received = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
    }

    public boolean m_20310_(int level) { return f_8924_.getProfilePermissions(m_36316_()) >= level; }

    public void m_213846_(Component message) {
        // No packet goes on the connection, unlike Minecraft.
        received.add(message);
        f_8924_.messages.accept(this, message);
    }

    /**
     * The action-bar flag is ignored, while Minecraft shows such messages above the hotbar.
     */
    public void m_5661_(Component message, boolean actionBar) { m_213846_(message); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, this, f_8924_, f_8924_.getProfilePermissions(m_36316_()));
    }
}
