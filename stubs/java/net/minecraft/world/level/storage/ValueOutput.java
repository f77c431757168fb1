// Stand-in for the game's save output.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putString(String key, String value);

    void putInt(String key, int value);

    ValueOutput child(String key);
}
