// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

// Slots are not drawn or clickable here; the subclass's background, widgets and labels are.
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176, f_97727_ = 166;
    protected int f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_ = f_97727_ - 94;
    protected int f_97735_, f_97736_;
    protected final T f_97732_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
    }

    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        m_280003_(g, mouseX, mouseY);
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    // Labels are drawn at screen coordinates (no pose translation in these graphics).
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280614_(f_96547_, title, f_97735_ + f_97728_, f_97736_ + f_97729_, 0x404040, false);
        g.m_280614_(f_96547_, Component.m_237115_("container.inventory"), f_97735_ + f_97730_, f_97736_ + f_97731_, 0x404040, false);
    }

    /**
     * Empty here; the game draws the tooltip of the hovered slot's item.
     */
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {}

    public T m_6262_() { return f_97732_; }
}
