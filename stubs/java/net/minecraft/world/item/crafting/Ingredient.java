// Stand-in for the game's ingredient: a set of items.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Ingredient(List<Item> items) {
    public static Ingredient of(List<Item> items) {
        return new Ingredient(List.copyOf(items));
    }

    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && items.contains(stack.getItem());
    }
}
