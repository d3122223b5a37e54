// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui.components.events;

public abstract class AbstractContainerEventHandler implements ContainerEventHandler {
    private GuiEventListener focused;
    private boolean dragging;

    public GuiEventListener getFocused() { return focused; }

    public void setFocused(GuiEventListener l) {
        if (focused != null) focused.setFocused(false);
        if (l != null) l.setFocused(true);
        focused = l;
    }

    public boolean isDragging() { return dragging; }
    public void setDragging(boolean dragging) { this.dragging = dragging; }
}
