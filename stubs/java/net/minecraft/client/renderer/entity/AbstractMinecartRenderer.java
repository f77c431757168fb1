// Stand-in for the game's minecart renderer: the cart, then its contents.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.client.renderer.entity.state.MinecartRenderState;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

public abstract class AbstractMinecartRenderer<T extends AbstractMinecart, S extends MinecartRenderState>
        extends EntityRenderer<T, S> {
    protected AbstractMinecartRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context);
        context.bakeLayer(layer);
    }

    @Override
    public void extractRenderState(T minecart, S state, float partialTicks) {
        super.extractRenderState(minecart, state, partialTicks);
        state.displayBlockState = minecart.getDefaultDisplayBlockState();
    }

    /**
     * Unlike the game, this stub draws no cart body and applies no transform; it only hands the
     * contents hook a new, empty block model state.
     */
    @Override
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
        poseStack.pushPose();
        submitMinecartContents(state, new BlockModelRenderState(), poseStack, collector, state.lightCoords);
        poseStack.popPose();
    }

    protected void submitMinecartContents(S state, BlockModelRenderState blockState, PoseStack poseStack,
            SubmitNodeCollector collector, int lightCoords) {
    }
}
