/*
 * For every wood variant, registers block items for the regular and trapped chests and a minecart
 * item, and stores their handles in per-variant maps. Class initialization reads handles from
 * ModBlocks, which runs ModBlocks' static registration first. The minecart items resolve
 * ModEntityTypes.CHEST_MINECART when each item is constructed.
 */
package com.user.timberchests.registry;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.WoodVariant;
import com.user.timberchests.item.TimberChestMinecartItem;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(TimberChestsCommon.MOD_ID);
    private static final Map<WoodVariant, DeferredItem<BlockItem>> CHESTS =
            new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, DeferredItem<BlockItem>> TRAPPED_CHESTS =
            new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, DeferredItem<TimberChestMinecartItem>> CHEST_MINECARTS =
            new EnumMap<>(WoodVariant.class);

    static {
        for (WoodVariant variant : WoodVariant.values()) {
            // registerSimpleBlockItem derives the item from the block handle, so it shares the
            // block's id.
            CHESTS.put(variant, ITEMS.registerSimpleBlockItem(ModBlocks.chest(variant)));
            TRAPPED_CHESTS.put(variant, ITEMS.registerSimpleBlockItem(ModBlocks.trappedChest(variant)));

            // Every variant's minecart item uses the same entity type, carries the variant, and
            // stacks to one.
            CHEST_MINECARTS.put(variant, ITEMS.registerItem(variant.chestMinecartId(),
                    properties -> new TimberChestMinecartItem(variant, ModEntityTypes.CHEST_MINECART.get(), properties.stacksTo(1))));
        }
    }

    private ModItems() {
    }

    /**
     * Filled for every variant in the static block; the same holds for the two lookups below.
     */
    public static DeferredItem<BlockItem> chest(WoodVariant variant) {
        return CHESTS.get(variant);
    }

    public static DeferredItem<BlockItem> trappedChest(WoodVariant variant) {
        return TRAPPED_CHESTS.get(variant);
    }

    public static DeferredItem<TimberChestMinecartItem> chestMinecart(WoodVariant variant) {
        return CHEST_MINECARTS.get(variant);
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
