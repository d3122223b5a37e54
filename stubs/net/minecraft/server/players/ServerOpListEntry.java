// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

public class ServerOpListEntry extends StoredUserEntry<GameProfile> {
    private final int level;

    public ServerOpListEntry(GameProfile profile, int level, boolean bypassesPlayerLimit) {
        super(profile);
        this.level = level;
    }

    public int getLevel() { return level; }
}
