/*
 * Builds a texture identifier in the mod namespace from the variant id, an optional _trapped part
 * and a chest-half suffix. BIRCH, trapped, LEFT gives timberchests:birch_trapped_left; SPRUCE,
 * untrapped, SINGLE gives timberchests:spruce.
 */
package com.user.timberchests.client;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.WoodVariant;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.ChestType;

public final class ChestTextureIds {
    private ChestTextureIds() {
    }

    public static Identifier texture(WoodVariant variant, boolean trapped, ChestType type) {
        String path = variant.id()
                + (trapped ? "_trapped" : "")
                + switch (type) {
                case SINGLE -> "";
                case LEFT -> "_left";
                case RIGHT -> "_right";
        };
        return TimberChestsCommon.id(path);
    }
}
