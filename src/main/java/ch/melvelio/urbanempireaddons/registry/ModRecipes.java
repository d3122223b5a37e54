/*
 * Creates deferred registers for recipe serializers and recipe types and adds a woodcutter entry
 * to each, reusing one path since each registry keeps its own ids.
 */
package ch.melvelio.urbanempireaddons.registry;

import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "urban_empire_addons");
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "urban_empire_addons");

    // Woodcutting recipes
    public static final RegistryObject<RecipeSerializer<WoodcutterRecipe>> WOODCUTTING_SERIALIZER = RECIPE_SERIALIZERS.register("woodcutter", () -> WoodcutterRecipe.Serializer.INSTANCE);
    /**
     * Both suppliers return existing singletons, so get() yields the same objects held in
     * WoodcutterRecipe.Serializer.INSTANCE and WoodcutterRecipe.Type.INSTANCE, letting recipes
     * compare against either.
     */
    public static final RegistryObject<RecipeType<WoodcutterRecipe>> WOODCUTTING_RECIPE_TYPE = RECIPE_TYPES.register("woodcutter", () -> WoodcutterRecipe.Type.INSTANCE);
}
