// Stand-in for the JEI 15 API (mezz.jei.api): own minimal code, not JEI's.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public interface IGuiHandlerRegistration {
    /**
     * Does nothing; JEI registers the area.
     */
    default <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> guiContainerClass, int xPos, int yPos, int width, int height, RecipeType<?>... recipeTypes) {
    }
}
