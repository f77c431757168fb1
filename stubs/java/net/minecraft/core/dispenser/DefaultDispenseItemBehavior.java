// Stand-in for the game's default dispense behaviour.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        return execute(source, stack);
    }

    /**
     * Returns the stack untouched, while the game drops one item.
     */
    protected ItemStack execute(BlockSource source, ItemStack stack) {
        return stack;
    }
}
