// Stand-in for the game's sprite lookup.
package net.minecraft.client.resources.model.sprite;

public final class SpriteGetter {
}
