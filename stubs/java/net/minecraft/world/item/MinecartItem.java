// Stand-in for the game's minecart item.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

public class MinecartItem extends Item {
    public MinecartItem(EntityType<? extends AbstractMinecart> type, Properties properties) {
        // The entity type is ignored in this stub, unlike the game's minecart item, which keeps it
        // to spawn that kind of minecart.
        super(properties);
    }
}
