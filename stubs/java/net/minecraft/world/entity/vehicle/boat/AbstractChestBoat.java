// Stand-in for the game's chest boat base: a 27-slot container on water.
package net.minecraft.world.entity.vehicle.boat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.ContainerEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractChestBoat extends Entity implements ContainerEntity {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.EMPTY));

    protected AbstractChestBoat(EntityType<? extends AbstractChestBoat> type, Level level) {
        super(type, level);
    }

    @Override
    public List<ItemStack> getItemStacks() {
        return items;
    }

    /**
     * Always opens the chest; in the game only a sneaking player opens it, and a plain use boards
     * the boat.
     */
    @Override
    public InteractionResult interact(Player player) {
        return interactWithContainerVehicle(player);
    }
}
