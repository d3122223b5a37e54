// Stand-in for Minecraft 1.20.1 (Blaze3D): own minimal code, not Mojang's.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface VertexConsumer {
    /**
     * Takes floats, while Minecraft's vertex method takes doubles.
     */
    VertexConsumer vertex(float x, float y, float z);
    VertexConsumer m_6122_(int r, int g, int b, int a);
    VertexConsumer normal(float x, float y, float z);
    void m_5752_();

    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) {
        Vector3f p = m.transformPosition(x, y, z, new Vector3f());
        return vertex(p.x, p.y, p.z);
    }

    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255));
    }

    default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) {
        Vector3f n = m.transform(new Vector3f(x, y, z));
        return normal(n.x, n.y, n.z);
    }
}
