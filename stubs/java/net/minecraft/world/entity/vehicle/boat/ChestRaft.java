// Stand-in for the game's chest raft.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ChestRaft extends AbstractChestBoat {
    /**
     * Takes no drop item, unlike the game's constructor.
     */
    public ChestRaft(EntityType<? extends ChestRaft> type, Level level) {
        super(type, level);
    }
}
