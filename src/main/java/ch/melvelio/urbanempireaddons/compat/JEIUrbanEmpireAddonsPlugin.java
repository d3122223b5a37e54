/*
 * Plugs the woodcutter into JEI: a recipe category, the woodcutter recipes and a clickable area on
 * WoodcutterScreen that opens them. All three steps share
 * WoodCutterCategory.WOODCUTTER_RECIPE_TYPE, so the area finds the recipes that the category
 * displays. JEI calls these overrides itself, and registerRecipes reads from the recipe manager
 * reached through the client Minecraft instance.
 */
package ch.melvelio.urbanempireaddons.compat;

import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterRecipe;
import ch.melvelio.urbanempireaddons.client.screen.WoodcutterScreen;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class JEIUrbanEmpireAddonsPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // JEI uses this id to tell this plugin apart from others.
        return new ResourceLocation("urban_empire_addons", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Builds the category from JEI's shared GUI helper, which supplies drawables for its
        // layout.
        registration.addRecipeCategories(new WoodCutterCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();
        // Collects every loaded recipe of the woodcutter recipe type; with none loaded, JEI gets
        // an empty list.
        List<WoodcutterRecipe> recipes = recipeManager.m_44013_(WoodcutterRecipe.Type.INSTANCE);

        registration.addRecipes(WoodCutterCategory.WOODCUTTER_RECIPE_TYPE, recipes);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Die 8, 6, 50, 7 sind die Koordinaten des Bereichs, in dem der Benutzer klicken kann um ein JEI Recipe zu finden
        registration.addRecipeClickArea(WoodcutterScreen.class, 8, 6, 50, 7, WoodCutterCategory.WOODCUTTER_RECIPE_TYPE);
    }
}
