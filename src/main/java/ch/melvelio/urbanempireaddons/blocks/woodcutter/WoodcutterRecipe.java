/*
 * Recipe with one ingredient and one result, matched by testing slot 0 of a container against that
 * ingredient. The constructor passes the Type and Serializer singletons to the superclass. The
 * serializer reads JSON with an optional group (default empty), a required ingredient, a result
 * item id and an optional count (default 1). The network form is written and read in the order
 * group, ingredient, result stack.
 */
package ch.melvelio.urbanempireaddons.blocks.woodcutter;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class WoodcutterRecipe extends SingleItemRecipe {

    public boolean m_5818_(Container container, Level level) {
        // Only slot 0 is tested; all other slots and the level are ignored.
        return this.f_44409_.test(container.m_8020_(0));
    }

    public static class Type implements RecipeType<WoodcutterRecipe> {
        public static final Type INSTANCE = new Type();

        private Type() {
        }

        public String toString() {
            // String form of the single Type instance.
            return "urban_empire_addons:woodcutter";
        }
    }

    public static class Serializer implements RecipeSerializer<WoodcutterRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        public WoodcutterRecipe m_6729_(ResourceLocation recipeID, JsonObject jsonObject) {
            String group = GsonHelper.m_13851_(jsonObject, "group", "");
            Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13930_(jsonObject, "ingredient"));
            String resultString = GsonHelper.m_13906_(jsonObject, "result");
            int resultCount = GsonHelper.m_13824_(jsonObject, "count", 1);
            // The result id is looked up in the item registry, and count sets the stack size, so
            // "count": 4 gives a stack of 4.
            ItemStack result = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(resultString)), resultCount);
            return new WoodcutterRecipe(recipeID, group, ingredient, result);
        }

        public WoodcutterRecipe m_8005_(ResourceLocation recipeID, FriendlyByteBuf buffer) {
            // Reads in the same order m_6178_ writes: group string, ingredient, result stack;
            // changing one side requires changing the other.
            String group = buffer.m_130277_();
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            ItemStack result = buffer.m_130267_();
            return new WoodcutterRecipe(recipeID, group, ingredient, result);
        }

        public void m_6178_(FriendlyByteBuf buffer, WoodcutterRecipe recipe) {
            buffer.m_130070_(recipe.m_6076_());
            // Writes the single ingredient taken from m_7527_.
            recipe.m_7527_().get(0).m_43923_(buffer);
            buffer.m_130055_(recipe.f_44410_);
        }
    }
    @NotNull
    public NonNullList<Ingredient> m_7527_() {
        // Builds a new one-element list on each call and puts the stored ingredient in place of
        // the default.
        NonNullList<Ingredient> ingredients = NonNullList.m_122780_(1, Ingredient.f_43901_);
        ingredients.set(0, this.f_44409_);
        return ingredients;
    }

    public ItemStack m_8043_(RegistryAccess access) {
        // Returns the stored result stack itself, whatever registry access is passed.
        return this.f_44410_;
    }

    public WoodcutterRecipe(ResourceLocation recipeID, String group, Ingredient ingredient, ItemStack result) {
        super(Type.INSTANCE, Serializer.INSTANCE, recipeID, group, ingredient, result);
    }
}
