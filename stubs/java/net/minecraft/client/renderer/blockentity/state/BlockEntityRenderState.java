// Stand-in for the game's block entity render state.
package net.minecraft.client.renderer.blockentity.state;

public class BlockEntityRenderState {
    public int lightCoords;
}
