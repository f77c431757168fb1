// Stand-in for the game's block sounds.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType WOOD = new SoundType("wood");
}
