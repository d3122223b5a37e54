// Stand-in for Minecraft 1.20.1 (client): own minimal code, not Mojang's.
package net.minecraft.client.renderer;

public abstract class RenderType extends RenderStateShard {
    public static final CompositeRenderType f_110371_ = new CompositeRenderType("lines");

    RenderType(String name) { super(name); }

    static final class CompositeRenderType extends RenderType {
        CompositeRenderType(String name) { super(name); }
    }
}
