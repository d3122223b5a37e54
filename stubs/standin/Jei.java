// Stand-in for the JEI 15 runtime (plugin loading, registrations, recipe layout): own minimal code, not JEI's.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.item.ItemStack;

// One object serves as every registration and helper and keeps what the plugins give it.
public final class Jei implements IRecipeCategoryRegistration, IRecipeRegistration, IGuiHandlerRegistration, IJeiHelpers, IGuiHelper {
    public record ClickArea(Class<?> screen, int x, int y, int w, int h, List<RecipeType<?>> types) {}
    public record Blank(int width, int height) implements IDrawableStatic {}
    public record Icon(Object ingredient) implements IDrawable {}
    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> items) implements IRecipeSlotBuilder {
        public <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> ingredients) {
            // Every ingredient is cast to ItemStack here. JEI accepts ingredients of any
            // registered type, but this stub fails on anything that is not an item stack.
            ingredients.forEach(i -> items.add((ItemStack) i));
            return this;
        }
    }

    public final List<IModPlugin> plugins = new ArrayList<>();
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final List<ClickArea> clickAreas = new ArrayList<>();

    // @JeiPlugin has CLASS retention, so like JEI we look for it in the class files, not via reflection.
    public static Jei load() {
        Jei jei = new Jei();
        try {
            for (Map.Entry<String, byte[]> e : Host.modClasses().entrySet())
                if (new String(e.getValue(), StandardCharsets.ISO_8859_1).contains("Lmezz/jei/api/JeiPlugin;"))
                    jei.plugins.add((IModPlugin) Class.forName(e.getKey()).getConstructor().newInstance());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        // Phase by phase over all plugins, as JEI does.
        jei.plugins.forEach(p -> p.registerCategories(jei));
        jei.plugins.forEach(p -> p.registerRecipes(jei));
        // Only these three phases run. JEI also calls the plugins' other hooks, such as
        // registerRecipeCatalysts and onRuntimeAvailable, and those are never called here.
        jei.plugins.forEach(p -> p.registerGuiHandlers(jei));
        return jei;
    }

    public static <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        category.setRecipe((role, x, y) -> {
            Slot s = new Slot(role, x, y, new ArrayList<>());
            slots.add(s);
            return s;
        }, recipe, new IFocusGroup() {});
        return slots;
    }

    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    public IGuiHelper getGuiHelper() {
        return this;
    }

    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        categories.addAll(List.of(recipeCategories));
    }

    public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
    }

    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> guiContainerClass, int xPos, int yPos, int width, int height, RecipeType<?>... recipeTypes) {
        clickAreas.add(new ClickArea(guiContainerClass, xPos, yPos, width, height, List.of(recipeTypes)));
    }

    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new Blank(width, height);
    }

    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new Icon(ingredient);
    }
}
