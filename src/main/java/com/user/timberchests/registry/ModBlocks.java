/*
 * Registers a regular and a trapped chest block for every wood variant and keeps their deferred
 * handles in per-variant maps. The static block fills both maps when the class is first loaded.
 * The blocks are only created once register has attached the deferred register to the mod event
 * bus. Each block gets its block entity type through a lambda over ModBlockEntities, so that type
 * is looked up only when the block needs it.
 */
package com.user.timberchests.registry;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.WoodVariant;
import com.user.timberchests.block.TimberChestBlock;
import com.user.timberchests.block.TimberTrappedChestBlock;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    private static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(TimberChestsCommon.MOD_ID);
    /**
     * EnumMaps keep variant order and are filled once, in the static block.
     */
    private static final Map<WoodVariant, DeferredBlock<TimberChestBlock>> CHESTS =
            new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, DeferredBlock<TimberTrappedChestBlock>> TRAPPED_CHESTS =
            new EnumMap<>(WoodVariant.class);

    static {
        for (WoodVariant variant : WoodVariant.values()) {
            // The boolean passed to chestId keeps the regular and trapped ids distinct for the
            // same variant.
            CHESTS.put(variant, BLOCKS.registerBlock(variant.chestId(false),
                    properties -> new TimberChestBlock(variant, () -> ModBlockEntities.CHEST.get(),
                            SoundEvents.CHEST_OPEN, SoundEvents.CHEST_CLOSE, properties),
                    ModBlocks::chestProperties));
            TRAPPED_CHESTS.put(variant, BLOCKS.registerBlock(variant.chestId(true),
                    properties -> new TimberTrappedChestBlock(variant, () -> ModBlockEntities.TRAPPED_CHEST.get(),
                            SoundEvents.CHEST_OPEN, SoundEvents.CHEST_CLOSE, properties),
                    ModBlocks::chestProperties));
        }
    }

    private ModBlocks() {
    }

    /**
     * Returns a new Properties object on each call, so the blocks do not share mutable builder
     * state.
     */
    private static BlockBehaviour.Properties chestProperties() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.WOOD)
                .strength(2.5F)
                .sound(SoundType.WOOD)
                .ignitedByLava();
    }

    /**
     * Every variant is put in the static block, so any non-null variant gets a handle.
     */
    public static DeferredBlock<TimberChestBlock> chest(WoodVariant variant) {
        return CHESTS.get(variant);
    }

    public static DeferredBlock<TimberTrappedChestBlock> trappedChest(WoodVariant variant) {
        return TRAPPED_CHESTS.get(variant);
    }

    /**
     * Read-only views over the live maps, not copies.
     */
    public static Map<WoodVariant, DeferredBlock<TimberChestBlock>> chests() {
        return Collections.unmodifiableMap(CHESTS);
    }

    public static Map<WoodVariant, DeferredBlock<TimberTrappedChestBlock>> trappedChests() {
        return Collections.unmodifiableMap(TRAPPED_CHESTS);
    }

    /**
     * Until this runs, the handles stored above cannot resolve to blocks.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
