// Stand-in for the game's block entity renderer factory.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
    BlockEntityRenderer<T, S> create(Context context);

    final class Context {
        private final SpriteGetter sprites = new SpriteGetter();

        public ModelPart bakeLayer(ModelLayerLocation layer) {
            // Accepts any layer and bakes no geometry; the game throws for an unknown layer.
            return new ModelPart(layer);
        }

        public SpriteGetter getSprites() {
            return sprites;
        }
    }
}
