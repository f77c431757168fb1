/*
 * Places a chest minecart of a fixed wood variant when the item is used on a rail. useOn checks
 * that the clicked block is a rail and finds a spawn point above it. It then creates a minecart of
 * the stored entity type and tags it with the variant. On the server it adds the cart to the world
 * and emits a placement event. On either side it consumes one item and reports success.
 */
package com.user.timberchests.item;

import com.user.timberchests.WoodVariant;
import com.user.timberchests.entity.TimberChestMinecart;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MinecartItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public final class TimberChestMinecartItem extends MinecartItem {
    private final WoodVariant variant;
    private final EntityType<? extends AbstractMinecart> entityType;

    public TimberChestMinecartItem(WoodVariant variant, EntityType<? extends AbstractMinecart> entityType, Item.Properties properties) {
        super(entityType, properties);
        this.variant = variant;
        this.entityType = entityType;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        // Any block outside the rails tag fails without consuming the item.
        if (!state.is(BlockTags.RAILS)) {
            return InteractionResult.FAIL;
        }

        // A block in the rails tag that is not a BaseRailBlock is treated as flat north-south
        // track.
        RailShape shape = state.getBlock() instanceof BaseRailBlock rail
                ? state.getValue(rail.getShapeProperty())
                : RailShape.NORTH_SOUTH;
        // The spawn point is the rail's center, raised 0.0625, plus 0.5 on slopes; for example, a
        // sloped rail at y=64 gives y=64.5625.
        Vec3 spawn = new Vec3(pos.getX() + 0.5D, pos.getY() + 0.0625D + (shape.isSlope() ? 0.5D : 0.0D), pos.getZ() + 0.5D);

        AbstractMinecart sourceMinecart = AbstractMinecart.createMinecart(
                level,
                spawn.x,
                spawn.y,
                spawn.z,
                this.entityType,
                EntitySpawnReason.DISPENSER,
                context.getItemInHand(),
                context.getPlayer()
        );
        // Fails if the entity type does not produce a TimberChestMinecart, since the variant could
        // not be set.
        if (!(sourceMinecart instanceof TimberChestMinecart minecart)) {
            return InteractionResult.FAIL;
        }
        minecart.setWoodVariant(this.variant);

        // With experimental minecart movement, placement fails if any minecart already overlaps
        // the new cart's bounding box.
        if (AbstractMinecart.useExperimentalMovement(level) && level.getEntities(null, minecart.getBoundingBox()).stream().anyMatch(AbstractMinecart.class::isInstance)) {
            return InteractionResult.FAIL;
        }

        // Only the server adds the entity and emits the event; the client still reaches the shrink
        // and SUCCESS below.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.addFreshEntity(minecart);
            serverLevel.gameEvent(GameEvent.ENTITY_PLACE, pos, GameEvent.Context.of(minecart, serverLevel.getBlockState(pos.below())));
        }
        // One item is consumed on each successful placement.
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
