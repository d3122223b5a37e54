// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}
    public record Item(ItemStack stack, int x, int y) {}

    public final List<Font.Text> strings = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    // The Component or ItemStack each tooltip was asked for.
    public final List<Object> tooltips = new ArrayList<>();

    /**
     * Records the string instead of drawing it, and the shadow flag is ignored.
     */
    public int m_280056_(Font f, String s, int x, int y, int color, boolean shadow) {
        strings.add(new Font.Text(s, x, y, 0, color, Font.DisplayMode.NORMAL));
        return x + f.m_92895_(s);
    }

    public int m_280614_(Font f, Component s, int x, int y, int color, boolean shadow) { return m_280056_(f, s.getString(), x, y, color, shadow); }
    public void m_280653_(Font f, Component s, int x, int y, int color) { m_280614_(f, s, x - f.m_92852_(s) / 2, y, color, true); }
    /**
     * The tooltip position is ignored; only the requested content is kept.
     */
    public void m_280557_(Font f, Component t, int x, int y) { tooltips.add(t); }
    public void m_280153_(Font f, ItemStack t, int x, int y) { tooltips.add(t); }
    public void m_280218_(ResourceLocation t, int x, int y, int u, int v, int w, int h) { blits.add(new Blit(t, x, y, u, v, w, h)); }

    public void m_280480_(ItemStack s, int x, int y) {
        if (!s.m_41619_()) items.add(new Item(s, x, y));
    }
}
