package com.user.timberchests.client.gui;

import org.jspecify.annotations.Nullable;

/**
 * Finds the wood of a chest boat or raft from its entity type id; the server calls it.
 */
public final class ChestVehicleThemes {
    private static final String[] SUFFIXES = {"_chest_boat", "_chest_raft"};

    private ChestVehicleThemes() {
    }

    /**
     * For example, "minecraft:spruce_chest_boat" gives "spruce". Oak, and anything that is not a
     * chest boat or raft, gives null.
     */
    public static @Nullable String boatWood(String entityTypeId) {
        String path = entityTypeId.substring(entityTypeId.indexOf(':') + 1);
        for (String suffix : SUFFIXES) {
            if (path.endsWith(suffix)) {
                String wood = path.substring(0, path.length() - suffix.length());
                return ChestThemeCatalog.supports(wood) ? wood : null;
            }
        }
        return null;
    }
}
