/*
 * Registers a single minecart entity type under the id "chest_minecart", built by
 * TimberChestMinecart's constructor, and exposes its holder. ModItems gives this one type to every
 * variant's minecart item.
 */
package com.user.timberchests.registry;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.entity.TimberChestMinecart;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntityTypes {
    private static final DeferredRegister.Entities ENTITIES =
            DeferredRegister.createEntities(TimberChestsCommon.MOD_ID);

    /**
     * Hitbox 0.98 wide by 0.7 tall, with a client tracking range of 8.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TimberChestMinecart>> CHEST_MINECART =
            ENTITIES.registerEntityType("chest_minecart", TimberChestMinecart::new, MobCategory.MISC,
                    builder -> builder.sized(0.98F, 0.7F).clientTrackingRange(8));

    private ModEntityTypes() {
    }

    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }

}
