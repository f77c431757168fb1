/*
 * Registers the mod's two block entity types through a deferred register on the mod bus. Their
 * factories run at registration time, and each reads the chest blocks of every wood from
 * ModBlocks, which must be registered by then.
 */
package com.user.timberchests.registry;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.WoodVariant;
import com.user.timberchests.blockentity.TimberChestBlockEntity;
import com.user.timberchests.blockentity.TimberTrappedChestBlockEntity;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * One block entity type for all regular chests and one for all trapped chests. The block sets are
 * read when the types are registered, after the blocks.
 */
public final class ModBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, TimberChestsCommon.MOD_ID);

    /**
     * The supplier defers reading ModBlocks.chests(), so the block set is fixed when the type
     * registers, not when the class loads.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TimberChestBlockEntity>> CHEST =
            BLOCK_ENTITIES.register("chest", () -> new BlockEntityType<>(TimberChestBlockEntity::new,
                    blocks(ModBlocks.chests())));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TimberTrappedChestBlockEntity>> TRAPPED_CHEST =
            BLOCK_ENTITIES.register("trapped_chest", () -> new BlockEntityType<>(TimberTrappedChestBlockEntity::new,
                    blocks(ModBlocks.trappedChests())));

    private ModBlockEntities() {
    }

    private static Set<Block> blocks(Map<WoodVariant, ? extends DeferredBlock<? extends Block>> blocks) {
        // Every block must already exist; Set.copyOf merges duplicates and throws on a null.
        return Set.copyOf(blocks.values().stream().map(DeferredBlock::get).toList());
    }

    public static void register(IEventBus modEventBus) {
        // Must run before the registry events are posted, or the types are never registered.
        BLOCK_ENTITIES.register(modEventBus);
    }
}
