// Stand-in for the game's entity renderer factory.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    final class Context {
        private final SpriteGetter sprites = new SpriteGetter();

        /**
         * Any layer gives a new part here, while the game throws for a layer with no model.
         */
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return new ModelPart(layer);
        }

        public SpriteGetter getSprites() {
            return sprites;
        }
    }
}
