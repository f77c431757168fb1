/*
 * Makes a wood chest that uses the trapped block entity, reports itself as trapped and acts as a
 * redstone source whose strength follows how many players have it open; the direct signal goes
 * toward one side only and reuses the weak one.
 */
package com.user.timberchests.block;

import com.user.timberchests.WoodVariant;
import com.user.timberchests.blockentity.TimberTrappedChestBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A wood chest that, like the game's trapped chest, gives a redstone signal as strong as the
 * number of players that have it open.
 */
public class TimberTrappedChestBlock extends TimberChestBlock {
    public TimberTrappedChestBlock(WoodVariant variant, Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType, SoundEvent openSound, SoundEvent closeSound, BlockBehaviour.Properties properties) {
        super(variant, blockEntityType, openSound, closeSound, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The trapped block entity updates neighbours when the open count changes, so they read
        // this block's signal again.
        return new TimberTrappedChestBlockEntity(pos, state);
    }

    @Override
    public boolean trapped() {
        return true;
    }

    @Override
    protected boolean isSignalSource(BlockState state) {
        return true;
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The open count is clamped to the redstone range: 20 viewers give 15, none gives 0.
        return Math.clamp(ChestBlockEntity.getOpenCount(level, pos), 0, 15);
    }

    /**
     * Only the block above is powered directly.
     */
    @Override
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Going through state.getSignal keeps the direct strength equal to getSignal's; every
        // other direction gives 0.
        return direction == Direction.UP ? state.getSignal(level, pos, direction) : 0;
    }
}
