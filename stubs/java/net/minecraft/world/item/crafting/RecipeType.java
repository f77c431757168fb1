// Stand-in for the game's recipe type.
package net.minecraft.world.item.crafting;

public record RecipeType<T extends Recipe<?>>(Class<T> recipeClass) {
    public static final RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>(CraftingRecipe.class);
}
