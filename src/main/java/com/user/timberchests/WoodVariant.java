/*
 * Enumerates eleven wood types. Each is tied to its plank item twice, by an id string and by a
 * direct Item reference, and derives the mod's registry path names from its lowercased constant
 * name.
 */
package com.user.timberchests;

import java.util.Locale;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.Nullable;

public enum WoodVariant {
    SPRUCE("minecraft:spruce_planks"),
    BIRCH("minecraft:birch_planks"),
    JUNGLE("minecraft:jungle_planks"),
    ACACIA("minecraft:acacia_planks"),
    CHERRY("minecraft:cherry_planks"),
    DARK_OAK("minecraft:dark_oak_planks"),
    PALE_OAK("minecraft:pale_oak_planks"),
    MANGROVE("minecraft:mangrove_planks"),
    BAMBOO("minecraft:bamboo_planks"),
    CRIMSON("minecraft:crimson_planks"),
    WARPED("minecraft:warped_planks");

    private final String plankId;

    WoodVariant(String plankId) {
        this.plankId = plankId;
    }

    /**
     * Lowercases with Locale.ROOT so the result does not change under the user's locale; DARK_OAK
     * gives dark_oak.
     */
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * The switch must name every constant, so a new variant fails to compile until its planks item
     * is added here. Keep it matching plankId.
     */
    public Item planks() {
        return switch (this) {
            case SPRUCE -> Items.SPRUCE_PLANKS;
            case BIRCH -> Items.BIRCH_PLANKS;
            case JUNGLE -> Items.JUNGLE_PLANKS;
            case ACACIA -> Items.ACACIA_PLANKS;
            case CHERRY -> Items.CHERRY_PLANKS;
            case DARK_OAK -> Items.DARK_OAK_PLANKS;
            case PALE_OAK -> Items.PALE_OAK_PLANKS;
            case MANGROVE -> Items.MANGROVE_PLANKS;
            case BAMBOO -> Items.BAMBOO_PLANKS;
            case CRIMSON -> Items.CRIMSON_PLANKS;
            case WARPED -> Items.WARPED_PLANKS;
        };
    }

    public String plankId() {
        return plankId;
    }

    /**
     * Runs a linear, case-sensitive scan and returns null when no plank id matches, so callers
     * must check the result.
     */
    public static @Nullable WoodVariant fromPlankId(String plankId) {
        for (WoodVariant variant : values()) {
            if (variant.plankId.equals(plankId)) {
                return variant;
            }
        }
        return null;
    }

    /**
     * Matches against id(), so "dark_oak" finds DARK_OAK but "DARK_OAK" returns null.
     */
    public static @Nullable WoodVariant fromId(String id) {
        for (WoodVariant variant : values()) {
            if (variant.id().equals(id)) {
                return variant;
            }
        }
        return null;
    }

    public String chestMinecartId() {
        return id() + "_chest_minecart";
    }

    /**
     * BIRCH gives birch_chest, or birch_trapped_chest when trapped.
     */
    public String chestId(boolean trapped) {
        return id() + (trapped ? "_trapped_chest" : "_chest");
    }
}
