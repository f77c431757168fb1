// Stand-in for the game's inventory container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Only slot access and open hooks; the game's interface has more.
 */
public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default void startOpen(Player player) {
    }

    default void stopOpen(Player player) {
    }
}
