// Stand-in for the game's entity render state.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public int lightCoords;
    public int outlineColor;
}
