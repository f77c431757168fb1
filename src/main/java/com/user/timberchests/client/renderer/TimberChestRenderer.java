/*
 * Renders timber chest block entities with vanilla chest rendering, but swaps in a sprite chosen
 * from the block's wood variant, its trapped flag and which chest half is drawn.
 */
package com.user.timberchests.client.renderer;

import com.user.timberchests.block.TimberChestBlock;
import com.user.timberchests.blockentity.TimberChestBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.resources.model.sprite.SpriteId;

public final class TimberChestRenderer extends ChestRenderer<TimberChestBlockEntity> {
    public TimberChestRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected SpriteId getCustomSprite(TimberChestBlockEntity blockEntity, ChestRenderState renderState) {
        // The cast requires the block entity's block to be a TimberChestBlock; any other block
        // throws ClassCastException here.
        var block = (TimberChestBlock) blockEntity.getBlockState().getBlock();
        return TimberChestSprites.sprite(block.variant(), block.trapped(), renderState.type);
    }
}
