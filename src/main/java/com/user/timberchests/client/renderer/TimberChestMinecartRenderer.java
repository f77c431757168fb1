/*
 * Draws a chest minecart whose chest uses the sprite for the cart's wood variant. Each frame,
 * extractRenderState copies the variant from the entity into the render state.
 * submitMinecartContents then submits one chest model with that variant's sprite. The chest
 * transform is applied inside a pushed pose, so it stays local to the chest and does not affect
 * the cart body.
 */
package com.user.timberchests.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.user.timberchests.entity.TimberChestMinecart;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.chest.ChestModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.entity.AbstractMinecartRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.core.Direction;

public final class TimberChestMinecartRenderer extends AbstractMinecartRenderer<TimberChestMinecart, TimberChestMinecartRenderState> {
    private final ChestModel chestModel;
    private final SpriteGetter sprites;

    public TimberChestMinecartRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.CHEST_MINECART);
        // The chest is baked from the plain chest model layer, while the cart body uses the
        // chest-minecart layer passed to the superclass.
        this.chestModel = new ChestModel(context.bakeLayer(ModelLayers.CHEST));
        this.sprites = context.getSprites();
    }

    @Override
    public TimberChestMinecartRenderState createRenderState() {
        return new TimberChestMinecartRenderState();
    }

    @Override
    public void extractRenderState(TimberChestMinecart minecart, TimberChestMinecartRenderState state, float partialTicks) {
        super.extractRenderState(minecart, state, partialTicks);
        // Render states are kept apart from entities, so the variant has to be copied here for
        // submitMinecartContents to see it.
        state.woodVariant = minecart.woodVariant();
    }

    @Override
    protected void submitMinecartContents(TimberChestMinecartRenderState state, BlockModelRenderState blockState, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords) {
        poseStack.pushPose();
        // Applies the chest block's north-facing model transform, matching the north-facing chest
        // the cart reports as its display block.
        poseStack.mulPose(ChestRenderer.modelTransformation(Direction.NORTH).getMatrix());
        // Passes 0.0F as the chest model's state, no overlay, -1 as the color argument, and the
        // variant's untrapped single-chest sprite.
        collector.submitModel(
                this.chestModel,
                0.0F,
                poseStack,
                lightCoords,
                OverlayTexture.NO_OVERLAY,
                -1,
                TimberChestSprites.minecartSprite(state.woodVariant),
                this.sprites,
                state.outlineColor
        );
        poseStack.popPose();
    }
}
