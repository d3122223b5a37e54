// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private GameType gameType = GameType.SURVIVAL;

    public GameType m_9290_() { return gameType; }
    public void changeGameModeForPlayer(GameType gameType) { this.gameType = gameType; }
}
