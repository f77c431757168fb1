// Stand-in for the game's chest half.
package net.minecraft.world.level.block.state.properties;

public enum ChestType {
    SINGLE, LEFT, RIGHT;

    public ChestType getOpposite() {
        return this == LEFT ? RIGHT : this == RIGHT ? LEFT : SINGLE;
    }
}
