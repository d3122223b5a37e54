// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

public class ServerOpList extends StoredUserList<GameProfile, ServerOpListEntry> {
    protected String getKeyForUser(GameProfile profile) { return profile.getId().toString(); }
}
