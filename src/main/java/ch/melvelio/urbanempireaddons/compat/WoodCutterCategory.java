package ch.melvelio.urbanempireaddons.compat;

import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterRecipe;
import ch.melvelio.urbanempireaddons.registry.ModBlocks;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

// JEI page for woodcutter recipes: one input slot on the left, the result on the right.
public class WoodCutterCategory implements IRecipeCategory<WoodcutterRecipe> {

    // Same id as the game's recipe type, so both name woodcutting alike.
    public static final RecipeType<WoodcutterRecipe> WOODCUTTER_RECIPE_TYPE =
            RecipeType.create("urban_empire_addons", "woodcutter", WoodcutterRecipe.class);

    /**
     * Both are built once in the constructor and handed out unchanged by the getters.
     */
    private final IDrawable background;
    private final IDrawable icon;

    public WoodCutterCategory(IGuiHelper guiHelper) {
        // JEI draws the slot contents itself, so a blank area wide enough for both slots will do.
        this.background = guiHelper.createBlankDrawable(82, 34);
        // The icon is built once here, so the woodcutter block must be registered before JEI
        // registers categories.
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.WOODCUTTER.get()));
    }

    @Override
    public RecipeType<WoodcutterRecipe> getRecipeType() {
        // JEI files each recipe under this type, so recipes must be added under this same constant
        // to appear on this page.
        return WOODCUTTER_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        // If the language files lack this key, the key text itself is shown as the title.
        return Component.m_237115_("container.urban_empire_addons.woodcutter");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, WoodcutterRecipe recipe, IFocusGroup focuses) {
        // A woodcutter recipe has exactly one ingredient, at index 0; JEI cycles through its items.
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 9).addIngredients(recipe.m_7527_().get(0));
        // The result ignores the registries, but the method wants them, so the client level's are
        // passed; a level must be loaded when JEI lays out recipes.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 61, 9).addItemStack(recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_()));
    }
}
