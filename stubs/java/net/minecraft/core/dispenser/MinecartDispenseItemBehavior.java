// Stand-in for the game's minecart dispense behaviour: a cart on the rail in front.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;

public class MinecartDispenseItemBehavior extends DefaultDispenseItemBehavior {
    private final EntityType<? extends AbstractMinecart> entityType;

    public MinecartDispenseItemBehavior(EntityType<? extends AbstractMinecart> entityType) {
        this.entityType = entityType;
    }

    @Override
    public ItemStack execute(BlockSource source, ItemStack stack) {
        ServerLevel level = source.level();
        BlockPos front = source.pos().relative(source.state().getValue(DispenserBlock.FACING));
        BlockState rail = level.getBlockState(front);
        // With no rail in front, the stack comes back unchanged; the game also tries a rail below
        // an empty front block, and otherwise drops the item.
        if (!rail.is(BlockTags.RAILS)) {
            return stack;
        }
        boolean slope = rail.getBlock() instanceof BaseRailBlock railBlock
                && rail.getValue(railBlock.getShapeProperty()).isSlope();
        AbstractMinecart minecart = AbstractMinecart.createMinecart(level, front.getX() + 0.5D,
                front.getY() + 0.0625D + (slope ? 0.5D : 0.0D), front.getZ() + 0.5D, entityType,
                EntitySpawnReason.DISPENSER, stack, null);
        if (minecart != null) {
            level.addFreshEntity(minecart);
            stack.shrink(1);
        }
        return stack;
    }
}
