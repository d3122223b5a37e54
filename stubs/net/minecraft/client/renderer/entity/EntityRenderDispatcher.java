// Stand-in for Minecraft 1.20.1 (client): own minimal code, not Mojang's.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public Quaternionf cameraOrientation = new Quaternionf();

    public Quaternionf m_253208_() { return cameraOrientation; }
}
