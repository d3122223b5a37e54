// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server.players;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StoredUserList<K, V extends StoredUserEntry<K>> {
    private final Map<String, V> entries = new LinkedHashMap<>();

    protected abstract String getKeyForUser(K user);

    /**
     * Not saved to disk, unlike Minecraft's list.
     */
    public void m_11381_(V entry) { entries.put(getKeyForUser(entry.getUser()), entry); }
    public V get(K user) { return entries.get(getKeyForUser(user)); }
    public void remove(K user) { entries.remove(getKeyForUser(user)); }
}
