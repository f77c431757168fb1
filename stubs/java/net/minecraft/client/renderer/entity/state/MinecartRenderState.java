// Stand-in for the game's minecart render state.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.level.block.state.BlockState;

public class MinecartRenderState extends EntityRenderState {
    public BlockState displayBlockState;
}
