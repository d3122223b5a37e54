// Stand-in for Minecraft 1.20.1 (Blaze3D): own minimal code, not Mojang's.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }
}
