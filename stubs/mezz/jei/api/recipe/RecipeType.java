// Stand-in for the JEI 15 API (mezz.jei.api): own minimal code, not JEI's.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
    private final ResourceLocation uid;

    /**
     * Ignores recipeClass, which JEI keeps.
     */
    public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
        this.uid = uid;
    }

    public static <T> RecipeType<T> create(String nameSpace, String path, Class<? extends T> recipeClass) {
        return new RecipeType<>(new ResourceLocation(nameSpace, path), recipeClass);
    }

    public ResourceLocation getUid() {
        return uid;
    }
}
