// Stand-in for the game's map colours.
package net.minecraft.world.level.material;

public record MapColor(int col) {
    public static final MapColor WOOD = new MapColor(0x8F7748);
}
