// Stand-in for the JEI 15 API (mezz.jei.api): own minimal code, not JEI's.
package mezz.jei.api.gui.builder;

import java.util.List;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface IIngredientAcceptor<THIS extends IIngredientAcceptor<THIS>> {
    <I> THIS addIngredients(IIngredientType<I> ingredientType, List<I> ingredients);

    // An Ingredient stands for every stack it matches.
    default THIS addIngredients(Ingredient ingredient) {
        return addIngredients(VanillaTypes.ITEM_STACK, List.of(ingredient.getItems()));
    }

    default THIS addItemStack(ItemStack itemStack) {
        return addIngredients(VanillaTypes.ITEM_STACK, List.of(itemStack));
    }
}
