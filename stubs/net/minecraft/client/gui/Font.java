// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    // A drawn string; x,y,z are after the matrix it was drawn with.
    public record Text(String text, float x, float y, float z, int color, DisplayMode mode) {}

    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }

    public final int f_92710_ = 9;
    public final List<Text> drawn = new ArrayList<>();

    // Every character counts as 6 wide, so layouts are predictable.
    public int m_92895_(String s) { return s.length() * 6; }

    public int m_92852_(FormattedText t) { return m_92895_(t.getString()); }

    /**
     * Records rather than draws; shadow, background and light are ignored, unlike Minecraft.
     */
    public int m_271703_(String s, float x, float y, int color, boolean shadow, Matrix4f m, MultiBufferSource buffers,
                         DisplayMode mode, int background, int light) {
        Vector3f p = m.transformPosition(x, y, 0, new Vector3f());
        drawn.add(new Text(s, p.x, p.y, p.z, color, mode));
        return (int) x + m_92895_(s);
    }
}
