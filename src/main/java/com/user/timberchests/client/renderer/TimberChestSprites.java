/*
 * Maps a wood variant, trapped flag and chest type to a chest sprite. Each result is cached by
 * texture id, so repeated lookups reuse one SpriteId. Minecart chests use the untrapped
 * single-chest sprite.
 */
package com.user.timberchests.client.renderer;

import com.user.timberchests.WoodVariant;
import com.user.timberchests.client.ChestTextureIds;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.ChestType;

public final class TimberChestSprites {
    /**
     * Keyed by the texture identifier's string, so any inputs that resolve to the same texture
     * share one entry.
     */
    private static final Map<String, SpriteId> SPRITES = new HashMap<>();

    private TimberChestSprites() {
    }

    public static SpriteId sprite(WoodVariant variant, boolean trapped, ChestType type) {
        Identifier texture = ChestTextureIds.texture(variant, trapped, type);
        // The chest mapper runs only the first time a texture string is seen; later calls return
        // the cached SpriteId.
        return SPRITES.computeIfAbsent(texture.toString(), ignored -> Sheets.CHEST_MAPPER.apply(texture));
    }

    public static SpriteId minecartSprite(WoodVariant variant) {
        return sprite(variant, false, ChestType.SINGLE);
    }
}
