// Stand-in for Minecraft 1.20.1 (Blaze3D): own minimal code, not Mojang's.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    public static boolean blend, depthTest = true;
    public static ShaderInstance shader;

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    /**
     * Empty here; Minecraft's version sets the standard alpha blend function.
     */
    public static void defaultBlendFunc() {}
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }
}
