// Stand-in for the game's block entity renderer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The game's default methods, such as the view distance, are missing here.
 */
public interface BlockEntityRenderer<T extends BlockEntity, S extends BlockEntityRenderState> {
    S createRenderState();

    void extractRenderState(T blockEntity, S state, float partialTick);

    void submit(S state, PoseStack poseStack, SubmitNodeCollector collector);
}
