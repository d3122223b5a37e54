// Stand-in for Minecraft 1.20.1 (client): own minimal code, not Mojang's.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import net.minecraft.client.Camera;

public class GameRenderer {
    private static final ShaderInstance positionColorShader = new ShaderInstance(DefaultVertexFormat.f_85815_);
    private final Camera camera = new Camera();

    public static ShaderInstance m_172811_() { return positionColorShader; }
    public Camera m_109153_() { return camera; }
}
