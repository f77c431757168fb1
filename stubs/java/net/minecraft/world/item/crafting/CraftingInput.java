// Stand-in for the game's crafting grid.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class CraftingInput implements RecipeInput {
    private final int width;
    private final int height;
    private final List<ItemStack> items;

    private CraftingInput(int width, int height, List<ItemStack> items) {
        this.width = width;
        this.height = height;
        this.items = items;
    }

    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        // The grid is kept whole in this stub, while the game's of trims empty border rows and
        // columns first, so width, height and slot indices can differ from the game's.
        return new CraftingInput(width, height, List.copyOf(items));
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    public ItemStack getItem(int column, int row) {
        return items.get(column + row * width);
    }

    public int ingredientCount() {
        return (int) items.stream().filter(stack -> !stack.isEmpty()).count();
    }
}
