// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.server.players;

public class StoredUserEntry<T> {
    private final T user;

    public StoredUserEntry(T user) { this.user = user; }

    public T getUser() { return user; }
}
