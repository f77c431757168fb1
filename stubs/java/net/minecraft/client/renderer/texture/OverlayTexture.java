// Stand-in for the game's overlay texture.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int NO_OVERLAY = 655360;

    private OverlayTexture() {
    }
}
