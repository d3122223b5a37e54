package ch.melvelio.urbanempireaddons.client.screen;

import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterMenu;
import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterRecipe;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Client screen of the woodcutter: the menu's slots follow the vanilla stonecutter layout, so
 * the stonecutter texture serves as background and the recipe grid sits where its grid is.
 */
public class WoodcutterScreen extends AbstractContainerScreen<WoodcutterMenu> {
    private static final ResourceLocation BG = new ResourceLocation("textures/gui/container/stonecutter.png");

    /**
     * One page holds COLUMNS * ROWS = 12 recipes. A cell is 16 pixels wide and 18 high.
     */
    private static final int COLUMNS = 4, ROWS = 3, CELL_W = 16, CELL_H = 18;
    private static final int GRID_X = 52, GRID_Y = 14;
    private static final int SCROLLER_X = 119, SCROLLER_Y = 15, SCROLLER_W = 12, SCROLLER_H = 15;
    /**
     * TRACK_H = ROWS * CELL_H = 3 * 18. The scroller can travel TRACK_H - SCROLLER_H = 39 pixels.
     */
    private static final int TRACK_H = 54;

    // 0 = top of the list, 1 = last row visible.
    private float scrollOffs;
    /**
     * True only after a press that started on the track; a drag moves the scroller only while it
     * holds.
     */
    private boolean scrolling;

    public WoodcutterScreen(WoodcutterMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Lets a new input item or an emptied slot reset the scroll position.
        menu.registerUpdateListener(this::containerChanged);
        // The stonecutter texture has its title one pixel higher than the default.
        this.f_97729_--;
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(gfx, mouseX, mouseY, partialTicks);
        // Tooltips come after the rest of the screen so they lie on top of the grid and the slots.
        this.m_280072_(gfx, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTicks, int mouseX, int mouseY) {
        this.m_280273_(gfx);
        gfx.m_280218_(BG, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);

        // The menu runs its listener before it rebuilds the recipe list, so a list that shrank
        // below one page may only be noticed here.
        if (!isScrollBarActive())
            scrollOffs = 0;

        // The right half of the scroller sprite is the greyed one, used when there is nothing to scroll.
        int scrollerY = f_97736_ + SCROLLER_Y + (int) (41.0F * scrollOffs);
        gfx.m_280218_(BG, f_97735_ + SCROLLER_X, scrollerY, isScrollBarActive() ? 176 : 188, 0, SCROLLER_W, SCROLLER_H);

        // Without an input (or without recipes for it) the grid stays empty.
        if (!f_97732_.hasInputItem())
            return;

        List<WoodcutterRecipe> recipes = f_97732_.getRecipes();
        int start = startIndex();
        // The last page may be short. For example, with 14 recipes and start 12 only indices 12
        // and 13 are drawn.
        int end = Math.min(start + COLUMNS * ROWS, recipes.size());
        for (int index = start; index < end; index++) {
            int x = cellX(index - start);
            int y = cellY(index - start);
            // The cell sprites are stacked 18 pixels apart: plain, then selected, then hovered.
            // Selection wins over hover.
            int v = 166;
            if (index == f_97732_.getSelectedRecipeIndex())
                v += 18;
            else if (inCell(mouseX, mouseY, x, y))
                v += 36;
            gfx.m_280218_(BG, x, y + 1, 0, v, CELL_W, CELL_H);
            gfx.m_280480_(resultOf(recipes.get(index)), x, y + 2);
        }
    }

    @Override
    protected void m_280072_(GuiGraphics gfx, int mouseX, int mouseY) {
        super.m_280072_(gfx, mouseX, mouseY);
        // recipeAt gives -1 without an input or outside the visible cells, so no recipe tooltip
        // shows then.
        int index = recipeAt(mouseX, mouseY);
        if (index >= 0)
            gfx.m_280153_(this.f_96547_, resultOf(f_97732_.getRecipes().get(index)), mouseX, mouseY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Cleared on every press, so a later drag never moves the scroller unless its press began
        // on the track.
        scrolling = false;
        int index = recipeAt(mouseX, mouseY);
        // The client menu checks the choice first; only a valid one is sent to the server.
        if (index >= 0 && f_97732_.m_6366_(this.f_96541_.f_91074_, index)) {
            this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12495_, 1.0F));
            this.f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, index);
            return true;
        }

        int trackX = f_97735_ + SCROLLER_X;
        int trackY = f_97736_ + SCROLLER_Y;
        // A press on the track counts even with a single page; the drag handler then passes it on
        // because the bar is inactive.
        if (f_97732_.hasInputItem() && mouseX >= trackX && mouseX < trackX + SCROLLER_W
                && mouseY >= trackY && mouseY < trackY + TRACK_H)
            scrolling = true;

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (!scrolling || !isScrollBarActive())
            return super.m_7979_(mouseX, mouseY, button, dragX, dragY);

        // The scroller's middle follows the mouse along the track.
        float top = f_97736_ + SCROLLER_Y;
        // The mouse at top + 7.5 gives 0, and at top + 46.5 gives (46.5 - 7.5) / 39 = 1. Values
        // outside are clamped.
        scrollOffs = clamp((float) (mouseY - top - SCROLLER_H / 2.0F) / (TRACK_H - SCROLLER_H));
        return true;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (!isScrollBarActive())
            return super.m_6050_(mouseX, mouseY, delta);

        // One wheel notch moves one row.
        scrollOffs = clamp(scrollOffs - (float) delta / offscreenRows());
        return true;
    }

    private void containerChanged() {
        // Nothing to scroll any more: start again at the top.
        if (!f_97732_.hasInputItem() || f_97732_.getNumRecipes() <= COLUMNS * ROWS)
            scrollOffs = 0;
    }

    private boolean isScrollBarActive() {
        return f_97732_.hasInputItem() && f_97732_.getNumRecipes() > COLUMNS * ROWS;
    }

    private int offscreenRows() {
        // Rows are rounded up: 13 recipes make 4 rows, of which 1 is hidden.
        return (f_97732_.getNumRecipes() + COLUMNS - 1) / COLUMNS - ROWS;
    }

    // Worked out from the scroll position each time, so it always fits the current recipe list.
    private int startIndex() {
        // Rounds to whole rows, so a page always starts in column 0. With 20 recipes and
        // scrollOffs 0.5 it starts at round(1.0) * 4 = 4.
        return isScrollBarActive() ? Math.round(scrollOffs * offscreenRows()) * COLUMNS : 0;
    }

    private int cellX(int slot) {
        // Slot 5 lands in column 1, row 1.
        return f_97735_ + GRID_X + slot % COLUMNS * CELL_W;
    }

    private int cellY(int slot) {
        return f_97736_ + GRID_Y + slot / COLUMNS * CELL_H;
    }

    private static boolean inCell(double mouseX, double mouseY, int x, int y) {
        // The bounds are half-open, so a point on a shared edge belongs to one cell only.
        return mouseX >= x && mouseX < x + CELL_W && mouseY >= y && mouseY < y + CELL_H;
    }

    /**
     * Index of the recipe whose cell is under the mouse, or -1.
     */
    private int recipeAt(double mouseX, double mouseY) {
        if (!f_97732_.hasInputItem())
            return -1;
        int start = startIndex();
        int end = Math.min(start + COLUMNS * ROWS, f_97732_.getNumRecipes());
        for (int index = start; index < end; index++) {
            if (inCell(mouseX, mouseY, cellX(index - start), cellY(index - start)))
                return index;
        }
        return -1;
    }

    private ItemStack resultOf(WoodcutterRecipe recipe) {
        return recipe.m_8043_(this.f_96541_.f_91073_.m_9598_());
    }

    private static float clamp(float value) {
        return Math.max(0.0F, Math.min(1.0F, value));
    }
}
