// Stand-in for the game's game events.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public record GameEvent(String name) {
    /**
     * A plain value here; the game's ENTITY_PLACE is a registry holder.
     */
    public static final GameEvent ENTITY_PLACE = new GameEvent("entity_place");

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context of(Entity entity, BlockState state) {
            return new Context(entity, state);
        }
    }
}
