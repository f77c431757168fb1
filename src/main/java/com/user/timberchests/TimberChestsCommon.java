/*
 * Holds the mod id used by both entry points and builds identifiers in its namespace, so
 * id("spruce") gives timberchests:spruce.
 */
package com.user.timberchests;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;

public final class TimberChestsCommon {
    public static final String MOD_ID = "timberchests";
    public static final Logger LOGGER = LogUtils.getLogger();

    private TimberChestsCommon() {
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
