package com.user.timberchests.blockentity;

import com.user.timberchests.registry.TimberContent;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * When the number of players with it open changes, the neighbours of the chest and of the block
 * below it are updated, so the new signal reaches them.
 */
public class TimberTrappedChestBlockEntity extends TimberChestBlockEntity {
    public TimberTrappedChestBlockEntity(BlockPos pos, BlockState state) {
        super(TimberContent.trappedBlockEntity().get(), pos, state);
    }

    @Override
    protected void signalOpenCount(Level level, BlockPos pos, BlockState state, int previous, int count) {
        super.signalOpenCount(level, pos, state, previous, count);
        if (previous != count) {
            Block block = state.getBlock();
            level.updateNeighborsAt(pos, block);
            level.updateNeighborsAt(pos.below(), block);
        }
    }
}
