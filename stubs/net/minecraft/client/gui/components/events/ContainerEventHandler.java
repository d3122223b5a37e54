// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui.components.events;

import java.util.List;

public interface ContainerEventHandler extends GuiEventListener {
    List<? extends GuiEventListener> m_6702_();
    GuiEventListener getFocused();
    void setFocused(GuiEventListener l);
    boolean isDragging();
    void setDragging(boolean dragging);

    private GuiEventListener childAt(double x, double y) {
        for (GuiEventListener l : m_6702_()) if (l.isMouseOver(x, y)) return l;
        return null;
    }

    // The first child that takes the click gets the focus; a click on nothing clears it.
    default boolean m_6375_(double x, double y, int button) {
        for (GuiEventListener l : m_6702_()) {
            if (l.m_6375_(x, y, button)) {
                setFocused(l);
                if (button == 0) setDragging(true);
                return true;
            }
        }
        setFocused(null);
        return false;
    }

    default boolean m_6348_(double x, double y, int button) {
        setDragging(false);
        GuiEventListener l = childAt(x, y);
        return l != null && l.m_6348_(x, y, button);
    }

    default boolean m_7979_(double x, double y, int button, double dx, double dy) {
        return getFocused() != null && isDragging() && button == 0 && getFocused().m_7979_(x, y, button, dx, dy);
    }

    default boolean m_6050_(double x, double y, double delta) {
        GuiEventListener l = childAt(x, y);
        return l != null && l.m_6050_(x, y, delta);
    }

    default boolean m_7933_(int key, int scan, int mods) { return getFocused() != null && getFocused().m_7933_(key, scan, mods); }
    default boolean m_5534_(char c, int mods) { return getFocused() != null && getFocused().m_5534_(c, mods); }
}
