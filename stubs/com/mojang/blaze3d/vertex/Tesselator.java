// Stand-in for Minecraft 1.20.1 (Blaze3D): own minimal code, not Mojang's.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    // Every quad drawn through end(), four vertices each. Quads drawn while the shader in force
    // takes another vertex format come out wrong and are not kept.
    public final List<List<BufferBuilder.Vertex>> quads = new ArrayList<>();

    public static Tesselator m_85913_() { return INSTANCE; }
    public BufferBuilder m_85915_() { return builder; }

    public void m_85914_() {
        if (!builder.building) throw new IllegalStateException("Not building!");
        List<BufferBuilder.Vertex> v = builder.vertices;
        boolean shaderFits = RenderSystem.shader != null && RenderSystem.shader.format == builder.format;
        for (int i = 0; shaderFits && i + 4 <= v.size(); i += 4) quads.add(List.copyOf(v.subList(i, i + 4)));
        v.clear();
        builder.building = false;
    }
}
