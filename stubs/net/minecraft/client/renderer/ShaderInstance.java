// Stand-in for Minecraft 1.20.1 (client): own minimal code, not Mojang's.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

// A shader program, known here only by the vertex format it takes.
public class ShaderInstance {
    public final VertexFormat format;

    public ShaderInstance(VertexFormat format) { this.format = format; }
}
