// Stand-in for the game's recipe-book display.
package net.minecraft.world.item.crafting.display;

public interface RecipeDisplay {
}
