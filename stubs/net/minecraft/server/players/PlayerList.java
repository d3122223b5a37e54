// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final ServerOpList ops = new ServerOpList();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> m_11314_() { return players; }
    public ServerOpList m_11307_() { return ops; }
    public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.m_36316_().getId().equals(id)).findFirst().orElse(null); }
    public ServerPlayer getPlayerByName(String name) { return players.stream().filter(p -> p.m_6302_().equalsIgnoreCase(name)).findFirst().orElse(null); }
    // Permission checks read the op list each time, so there is nothing else to resend.
    public void m_11289_(ServerPlayer player) { }
    /**
     * Only drops the op entry; Minecraft also saves the op list and resends the player's command
     * permissions.
     */
    public void m_5750_(GameProfile profile) { ops.remove(profile); }

    public void placeNewPlayer(ServerPlayer player) {
        server.m_129927_().add(player.m_36316_());
        players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /**
     * Only unlists; Minecraft also saves the player's data.
     */
    public void remove(ServerPlayer player) { players.remove(player); }
}
