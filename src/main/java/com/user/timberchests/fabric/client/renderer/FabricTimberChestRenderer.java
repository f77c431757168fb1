/*
 * Draws timber chests on Fabric in two steps: extractRenderState copies the half, facing, lid
 * openness and sprite from the block entity into a render state. submit then turns the pose to the
 * facing, picks the baked model for that half and submits it with the sprite. The three models are
 * baked once, when the renderer is built.
 */
package com.user.timberchests.fabric.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.user.timberchests.block.TimberChestBlock;
import com.user.timberchests.blockentity.TimberChestBlockEntity;
import com.user.timberchests.client.renderer.TimberChestSprites;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.chest.ChestModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Fabric's renderer for both chest kinds: the chest model of the block's half, drawn with that
 * wood's sprite.
 */
public final class FabricTimberChestRenderer implements BlockEntityRenderer<TimberChestBlockEntity, FabricTimberChestRenderState> {
    /**
     * One baked model per chest half: single, and the left and right of a double chest.
     */
    private final ChestModel singleModel;
    private final ChestModel leftModel;
    private final ChestModel rightModel;
    private final SpriteGetter sprites;

    public FabricTimberChestRenderer(BlockEntityRendererProvider.Context context) {
        this.singleModel = new ChestModel(context.bakeLayer(ModelLayers.CHEST));
        this.leftModel = new ChestModel(context.bakeLayer(ModelLayers.DOUBLE_CHEST_LEFT));
        this.rightModel = new ChestModel(context.bakeLayer(ModelLayers.DOUBLE_CHEST_RIGHT));
        this.sprites = context.getSprites();
    }

    @Override
    public FabricTimberChestRenderState createRenderState() {
        return new FabricTimberChestRenderState();
    }

    @Override
    public void extractRenderState(TimberChestBlockEntity chest, FabricTimberChestRenderState state, float partialTick) {
        BlockState blockState = chest.getBlockState();
        // Only timber chest blocks get this renderer, so the cast holds.
        TimberChestBlock block = (TimberChestBlock) blockState.getBlock();
        state.type = blockState.getValue(ChestBlock.TYPE);
        state.facing = blockState.getValue(ChestBlock.FACING);
        // Openness is interpolated with the partial tick, so the lid moves between ticks.
        state.open = chest.getOpenNess(partialTick);
        // The sprite depends on the wood, the trapped flag and the half, so each half of a double
        // chest gets its own texture.
        state.sprite = TimberChestSprites.sprite(block.variant(), block.trapped(), state.type);
    }

    @Override
    public void submit(FabricTimberChestRenderState state, PoseStack poseStack, SubmitNodeCollector collector) {
        // The facing transform is pushed and popped around the submit so it does not leak into
        // what is drawn next.
        poseStack.pushPose();
        poseStack.mulPose(ChestRenderer.modelTransformation(state.facing).getMatrix());
        ChestModel model = switch (state.type) {
            case SINGLE -> singleModel;
            case LEFT -> leftModel;
            case RIGHT -> rightModel;
        };
        // The -1 colour has every ARGB bit set, so the model is drawn untinted.
        collector.submitModel(model, state.open, poseStack, state.lightCoords, OverlayTexture.NO_OVERLAY, -1,
                state.sprite, sprites, 0);
        poseStack.popPose();
    }
}
