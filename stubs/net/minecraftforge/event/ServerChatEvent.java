// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ServerChatEvent extends Event {
    private final ServerPlayer player;
    private final String rawText;

    /**
     * Forge's event also carries a settable Component message.
     */
    public ServerChatEvent(ServerPlayer player, String rawText) { this.player = player; this.rawText = rawText; }

    public ServerPlayer getPlayer() { return player; }
    public String getRawText() { return rawText; }
}
