/*
 * Tracks which chest theme textures the loaded resource packs hold, so drawing can skip the
 * missing ones. Each reload probes four names per supported wood and then swaps in the whole set
 * at once.
 */
package com.user.timberchests.client.gui;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.WoodVariant;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

/**
 * On each resource reload, records which theme textures the loaded resource packs hold: one per
 * supported wood, trapped or not, for 3 and 6 rows.
 */
public final class ChestThemeResources implements ResourceManagerReloadListener {
    public static final Identifier ID = TimberChestsCommon.id("chest_themes");
    /**
     * Volatile and empty at first, so has is false before the first reload and readers only ever
     * see a complete set.
     */
    private static volatile Set<Identifier> available = Set.of();

    /**
     * For example, birch, trapped, 6 rows gives timberchests:textures/gui/chest/birch_trapped_6.png.
     */
    public static Identifier texture(String wood, boolean trapped, int rows) {
        // Not trapped and with 3 rows, birch gives timberchests:textures/gui/chest/birch_3.png.
        return TimberChestsCommon.id("textures/gui/chest/" + wood + (trapped ? "_trapped" : "") + "_" + rows + ".png");
    }

    public static boolean has(Identifier texture) {
        return available.contains(texture);
    }

    @Override
    public void onResourceManagerReload(ResourceManager manager) {
        Set<Identifier> found = new HashSet<>();
        for (WoodVariant variant : WoodVariant.values()) {
            if (!ChestThemeCatalog.supports(variant.id())) {
                continue;
            }
            for (boolean trapped : new boolean[]{false, true}) {
                for (int rows : new int[]{3, 6}) {
                    Identifier texture = texture(variant.id(), trapped, rows);
                    if (manager.getResource(texture).isPresent()) {
                        found.add(texture);
                    }
                }
            }
        }
        // The set is built locally and published in one write, so a lookup during a reload sees
        // either the old set or the new one.
        available = Set.copyOf(found);
    }
}
