// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world;

public interface Clearable {
    void m_6211_();
}
