// Stand-in for the game's chest boat.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ChestBoat extends AbstractChestBoat {
    /**
     * Takes no drop item, unlike the game's constructor.
     */
    public ChestBoat(EntityType<? extends ChestBoat> type, Level level) {
        super(type, level);
    }
}
