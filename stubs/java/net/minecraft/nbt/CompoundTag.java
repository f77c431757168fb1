// Stand-in for the game's compound tag: named strings, ints and child compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void put(String key, CompoundTag value) {
        values.put(key, value);
    }

    public Optional<String> getString(String key) {
        return values.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    public Optional<Integer> getInt(String key) {
        return values.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
    }

    public Optional<CompoundTag> getCompound(String key) {
        return values.get(key) instanceof CompoundTag value ? Optional.of(value) : Optional.empty();
    }

    /**
     * Prints as a Java map, such as {name=x}, not as the game's SNBT text.
     */
    @Override
    public String toString() {
        return values.toString();
    }
}
