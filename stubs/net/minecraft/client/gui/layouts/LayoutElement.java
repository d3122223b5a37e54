// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui.layouts;

public interface LayoutElement {
    void m_252865_(int x);
    void m_253211_(int y);
}
