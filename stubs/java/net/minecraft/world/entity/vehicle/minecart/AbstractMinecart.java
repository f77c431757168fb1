// Stand-in for the game's minecart base.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public abstract class AbstractMinecart extends Entity {
    protected AbstractMinecart(EntityType<?> type, Level level) {
        super(type, level);
    }

    public static <T extends AbstractMinecart> @Nullable T createMinecart(Level level, double x, double y, double z,
            EntityType<T> type, EntitySpawnReason reason, ItemStack stack, @Nullable Player player) {
        T minecart = type.create(level, reason);
        if (minecart != null) {
            minecart.setPos(x, y, z);
        }
        return minecart;
    }

    /**
     * Always false here; the game returns true when the level has the minecart improvements
     * experiment enabled.
     */
    public static boolean useExperimentalMovement(Level level) {
        return false;
    }

    protected abstract Item getDropItem();

    public abstract ItemStack getPickResult();

    public abstract BlockState getDefaultDisplayBlockState();

    /**
     * Drops the item whatever the entity-drops game rule says, where the game's method checks that
     * rule.
     */
    public void destroy(ServerLevel level) {
        discard();
        spawnAtLocation(level, new ItemStack(getDropItem()));
    }
}
