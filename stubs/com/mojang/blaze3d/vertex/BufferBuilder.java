// Stand-in for Minecraft 1.20.1 (Blaze3D): own minimal code, not Mojang's.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    // One finished vertex: position after the pose matrix, colour 0..255, normal after the normal matrix.
    public record Vertex(float x, float y, float z, int r, int g, int b, int a, float nx, float ny, float nz) {}

    public final List<Vertex> vertices = new ArrayList<>();
    boolean building;
    VertexFormat format;
    private float x, y, z, nx, ny, nz;
    private int r = 255, g = 255, b = 255, a = 255;

    /**
     * Ignores the mode, while Minecraft's builder uses it to know how vertices form primitives.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        this.format = format;
        vertices.clear();
    }

    public VertexConsumer vertex(float x, float y, float z) { this.x = x; this.y = y; this.z = z; return this; }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }
    public VertexConsumer normal(float x, float y, float z) { this.nx = x; this.ny = y; this.nz = z; return this; }
    public void m_5752_() { vertices.add(new Vertex(x, y, z, r, g, b, a, nx, ny, nz)); }
}
