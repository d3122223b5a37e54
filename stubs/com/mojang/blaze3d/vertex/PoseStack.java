// Stand-in for Minecraft 1.20.1 (Blaze3D): own minimal code, not Mojang's.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85836_() { Pose p = m_85850_(); poses.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }
    public void m_85849_() { poses.removeLast(); }
    public Pose m_85850_() { return poses.getLast(); }
    public void m_252880_(float x, float y, float z) { m_85850_().pose.translate(x, y, z); }
    public void m_252781_(Quaternionf q) { m_85850_().pose.rotate(q); m_85850_().normal.rotate(q); }
    // Normals are not tracked through scaling: nothing here shades by them.
    public void m_85841_(float x, float y, float z) { m_85850_().pose.scale(x, y, z); }
    // True when every push was popped again (vanilla checks this after each frame).
    public boolean clear() { return poses.size() == 1; }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f m_252922_() { return pose; }
        public Matrix3f m_252943_() { return normal; }
    }
}
