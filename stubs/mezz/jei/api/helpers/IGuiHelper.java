// Stand-in for the JEI 15 API (mezz.jei.api): own minimal code, not JEI's.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.ingredients.IIngredientType;

public interface IGuiHelper {
    IDrawableStatic createBlankDrawable(int width, int height);

    <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient);
}
