// Stand-in for the game's menu provider.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

@FunctionalInterface
public interface MenuProvider {
    AbstractContainerMenu createMenu(int containerId, Player player);
}
