// Stand-in for the game's shaped recipe-book display.
package net.minecraft.world.item.crafting.display;

import java.util.List;

public record ShapedCraftingRecipeDisplay(int width, int height, List<SlotDisplay> ingredients, SlotDisplay result,
        SlotDisplay craftingStation) implements RecipeDisplay {
}
