// Stand-in for the game's texture sheets.
package net.minecraft.client.renderer;

import java.util.function.Function;

import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;

public final class Sheets {
    public static final Identifier CHEST_SHEET = Identifier.withDefaultNamespace("textures/atlas/chest.png");
    public static final Function<Identifier, SpriteId> CHEST_MAPPER =
            texture -> new SpriteId(CHEST_SHEET, texture.withPrefix("entity/chest/"));

    private Sheets() {
    }
}
