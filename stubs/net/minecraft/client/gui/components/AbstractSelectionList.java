// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

// No scrolling: rows stack from y0 + 4 (plus the header), itemHeight apart, centred rowWidth wide.
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractContainerEventHandler
        implements Renderable, NarratableEntry {
    protected int f_93388_;
    protected final int y0, y1, itemHeight;
    private int headerHeight;
    private final List<E> entries = new ArrayList<>();

    public AbstractSelectionList(Minecraft mc, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93388_ = width; this.y0 = y0; this.y1 = y1; this.itemHeight = itemHeight;
    }

    protected void m_93473_(boolean renderHeader, int headerHeight) { this.headerHeight = renderHeader ? headerHeight : 0; }
    public int m_5759_() { return 220; }
    protected int m_5756_() { return f_93388_ / 2 + 124; }

    protected int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public final List<E> m_6702_() { return entries; }

    /**
     * Has no x0 and no 2-pixel inset, which Minecraft's row left adds.
     */
    private int rowLeft() { return f_93388_ / 2 - m_5759_() / 2; }
    private int rowTop(int i) { return y0 + 4 + headerHeight + i * itemHeight; }

    public boolean isMouseOver(double x, double y) { return y >= y0 && y <= y1 && x >= 0 && x <= f_93388_; }

    private E entryAt(double x, double y) {
        double dy = y - rowTop(0);
        int i = (int) Math.floor(dy / itemHeight);
        boolean inRow = isMouseOver(x, y) && x >= rowLeft() && x < rowLeft() + m_5759_() && x < m_5756_();
        return inRow && dy >= 0 && i < entries.size() ? entries.get(i) : null;
    }

    // Rows wholly outside y0..y1 are skipped; each gets itemHeight - 4 as its content height.
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Only the rows are drawn: no background, header, scrollbar or clipping as in Minecraft.
        E hovered = entryAt(mouseX, mouseY);
        for (int i = 0; i < entries.size(); i++) {
            int top = rowTop(i);
            if (top + itemHeight >= y0 && top <= y1)
                entries.get(i).m_6311_(g, i, top, rowLeft(), m_5759_(), itemHeight - 4, mouseX, mouseY, entries.get(i) == hovered, partialTick);
        }
    }

    // Only the entry under the mouse is asked; entries here are not widgets and decline by default.
    public boolean m_6375_(double x, double y, int button) {
        E e = entryAt(x, y);
        // A left click on no entry returns false here; Minecraft treats it as a header click and
        // returns true.
        if (e == null || !e.m_6375_(x, y, button)) return false;
        setFocused(e);
        if (button == 0) setDragging(true);
        return true;
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovering, float partialTick);
    }
}
