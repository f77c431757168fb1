/*
 * A dispenser behavior that spawns the minecart through the vanilla dispense logic. Afterwards, it
 * gives this behavior's wood variant to each timber chest minecart that newly appears nearby.
 */
package com.user.timberchests.item;

import com.user.timberchests.WoodVariant;
import com.user.timberchests.entity.TimberChestMinecart;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.MinecartDispenseItemBehavior;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public final class TimberMinecartDispenseBehavior extends MinecartDispenseItemBehavior {
    private final WoodVariant variant;

    public TimberMinecartDispenseBehavior(EntityType<? extends AbstractMinecart> entityType, WoodVariant variant) {
        super(entityType);
        this.variant = variant;
    }

    @Override
    public ItemStack execute(BlockSource source, ItemStack stack) {
        // Searches the dispenser's block box grown by 4 on every side, giving a 9×9×9 block area.
        AABB area = new AABB(source.pos()).inflate(4.0D);
        // Carts already nearby are remembered so only the newly dispensed one gets this variant.
        Set<Integer> before = source.level().getEntitiesOfClass(TimberChestMinecart.class, area).stream()
                .map(Entity::getId)
                .collect(Collectors.toSet());
        // Vanilla dispensing spawns the cart and returns the stack to leave in the dispenser.
        ItemStack result = super.execute(source, stack);
        // Only carts whose entity id was absent from the earlier set get the variant; if no cart
        // spawned, nothing changes.
        source.level().getEntitiesOfClass(TimberChestMinecart.class, area, minecart -> !before.contains(minecart.getId()))
                .forEach(minecart -> minecart.setWoodVariant(this.variant));
        return result;
    }
}
