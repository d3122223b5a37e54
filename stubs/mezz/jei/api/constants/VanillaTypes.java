// Stand-in for the JEI 15 API (mezz.jei.api): own minimal code, not JEI's.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientTypeWithSubtypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientTypeWithSubtypes<Item, ItemStack> ITEM_STACK = new IIngredientTypeWithSubtypes<>() {
    };

    private VanillaTypes() {
    }
}
