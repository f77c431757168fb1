// Stand-in for the game's recipe input.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public interface RecipeInput {
    ItemStack getItem(int slot);

    int size();
}
