// Stand-in for the game's block model render state.
package net.minecraft.client.renderer.block;

public class BlockModelRenderState {
}
