/*
 * A plain chest block entity. Its public constructor looks up its type in TimberContent, so that
 * table must be bound before any is created; the protected constructor lets a subclass supply
 * another type.
 */
package com.user.timberchests.blockentity;

import com.user.timberchests.registry.TimberContent;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TimberChestBlockEntity extends ChestBlockEntity {
    public TimberChestBlockEntity(BlockPos pos, BlockState state) {
        super(TimberContent.chestBlockEntity().get(), pos, state);
    }

    protected TimberChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
