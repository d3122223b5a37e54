// Stand-in for Minecraft 1.20.1 (client): own minimal code, not Mojang's.
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
    private final String name;

    RenderStateShard(String name) { this.name = name; }

    public String toString() { return name; }
}
