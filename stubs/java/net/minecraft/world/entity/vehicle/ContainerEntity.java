// Stand-in for the game's vehicle with a container: its slots and the chest menu it opens.
package net.minecraft.world.entity.vehicle;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;

public interface ContainerEntity extends Container {
    List<ItemStack> getItemStacks();

    @Override
    default int getContainerSize() {
        return getItemStacks().size();
    }

    @Override
    default ItemStack getItem(int slot) {
        return getItemStacks().get(slot);
    }

    @Override
    default void setItem(int slot, ItemStack stack) {
        getItemStacks().set(slot, stack);
    }

    /**
     * Opens the menu on either side, where the game's method opens it only on the server.
     */
    default InteractionResult interactWithContainerVehicle(Player player) {
        player.openMenu((id, opener) -> ChestMenu.threeRows(id, opener, this));
        return InteractionResult.SUCCESS;
    }
}
