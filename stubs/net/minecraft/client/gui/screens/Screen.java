// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
    public final Component title;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    // Every (re)init starts from an empty widget list.
    public void init(Minecraft mc, int width, int height) {
        f_96541_ = mc;
        f_96547_ = mc.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        renderables.clear();
        setFocused(null);
        m_7856_();
    }

    protected void m_7856_() {}

    public List<? extends GuiEventListener> m_6702_() { return children; }

    protected <T extends GuiEventListener & NarratableEntry> T m_7787_(T widget) {
        children.add(widget);
        return widget;
    }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        renderables.add(widget);
        return m_7787_(widget);
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : renderables) r.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /**
     * Empty in this stub; Minecraft's version darkens the screen over a world or draws the dirt
     * background.
     */
    public void m_280273_(GuiGraphics g) {}

    // Escape closes the screen; by default no screen follows.
    public boolean m_7933_(int key, int scan, int mods) {
        // Only Escape is handled here; Minecraft's screen also moves focus with Tab and the arrow
        // keys.
        if (key != 256) return super.m_7933_(key, scan, mods);
        m_7379_();
        return true;
    }

    public void m_7379_() { f_96541_.m_91152_(null); }
}
