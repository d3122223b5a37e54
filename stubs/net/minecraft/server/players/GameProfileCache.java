// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

// Profiles of every player this server has seen, by name in any case.
public class GameProfileCache {
    private final Map<String, GameProfile> byName = new HashMap<>();

    public void add(GameProfile profile) { byName.put(profile.getName().toLowerCase(Locale.ROOT), profile); }
    public Optional<GameProfile> m_10996_(String name) { return Optional.ofNullable(byName.get(name.toLowerCase(Locale.ROOT))); }
}
