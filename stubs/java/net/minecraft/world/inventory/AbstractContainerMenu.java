// Stand-in for the game's container menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    public final int containerId;

    protected AbstractContainerMenu(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Does nothing here, where the game's menu also gives the carried stack back to the player.
     */
    public void removed(Player player) {
    }
}
