// Stand-in for the game's chest menu: opening and closing it opens and closes its container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    /**
     * Adds no slots and does not check that the container holds rows times nine stacks, as the
     * game's menu does.
     */
    public ChestMenu(int containerId, Player player, Container container, int rows) {
        super(containerId);
        this.container = container;
        this.containerRows = rows;
        container.startOpen(player);
    }

    public static ChestMenu threeRows(int containerId, Player player, Container container) {
        return new ChestMenu(containerId, player, container, 3);
    }

    public static ChestMenu sixRows(int containerId, Player player, Container container) {
        return new ChestMenu(containerId, player, container, 6);
    }

    public Container getContainer() {
        return container;
    }

    public int getRowCount() {
        return containerRows;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        container.stopOpen(player);
    }
}
