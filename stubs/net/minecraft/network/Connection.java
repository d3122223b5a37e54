// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

// A player's link to its client: what the server sent waits here until a client reads it.
public class Connection {
    public final Deque<Object> sent = new ArrayDeque<>();

    public void send(Object packet) { sent.add(packet); }
}
