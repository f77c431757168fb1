// Stand-in for the game's save input.
package net.minecraft.world.level.storage;

import java.util.Optional;

public interface ValueInput {
    String getStringOr(String key, String fallback);

    int getIntOr(String key, int fallback);

    Optional<ValueInput> child(String key);
}
