// Stand-in for the game's model layers.
package net.minecraft.client.model.geom;

/**
 * Only four of the game's many model layers are kept here.
 */
public final class ModelLayers {
    public static final ModelLayerLocation CHEST = new ModelLayerLocation("minecraft:chest", "main");
    public static final ModelLayerLocation DOUBLE_CHEST_LEFT = new ModelLayerLocation("minecraft:double_chest_left", "main");
    public static final ModelLayerLocation DOUBLE_CHEST_RIGHT = new ModelLayerLocation("minecraft:double_chest_right", "main");
    public static final ModelLayerLocation CHEST_MINECART = new ModelLayerLocation("minecraft:chest_minecart", "main");

    private ModelLayers() {
    }
}
