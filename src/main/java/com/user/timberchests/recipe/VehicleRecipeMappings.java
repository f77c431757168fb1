/*
 * Lists the chest-boat and chest-raft crafting conversions, each as a recipe identifier plus
 * suppliers for the vehicle, the chest to add and the resulting item. Every supplier is called
 * only when a consumer asks for the item. Oak pairs with the plain chest. Each other entry reaches
 * its wood-specific chest through TimberContent.chestItem, so that lookup runs only after the
 * loader has bound the items.
 */
package com.user.timberchests.recipe;

import com.user.timberchests.WoodVariant;
import com.user.timberchests.registry.TimberContent;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class VehicleRecipeMappings {
    /**
     * Suppliers rather than items, so the record can be built during class initialization before
     * any registry entry exists.
     */
    public record Mapping(Identifier recipeId, Supplier<Item> vehicle, Supplier<Item> chest, Supplier<Item> result) {}

    /**
     * Ten entries in a fixed order: oak uses the plain chest, and the nine others use a variant
     * chest; all identifiers are in the default namespace.
     */
    public static final List<Mapping> CHEST_BOATS = List.of(
            vanilla("oak_chest_boat", () -> Items.OAK_BOAT, () -> Items.CHEST, () -> Items.OAK_CHEST_BOAT),
            custom("spruce_chest_boat", () -> Items.SPRUCE_BOAT, WoodVariant.SPRUCE, () -> Items.SPRUCE_CHEST_BOAT),
            custom("birch_chest_boat", () -> Items.BIRCH_BOAT, WoodVariant.BIRCH, () -> Items.BIRCH_CHEST_BOAT),
            custom("jungle_chest_boat", () -> Items.JUNGLE_BOAT, WoodVariant.JUNGLE, () -> Items.JUNGLE_CHEST_BOAT),
            custom("acacia_chest_boat", () -> Items.ACACIA_BOAT, WoodVariant.ACACIA, () -> Items.ACACIA_CHEST_BOAT),
            custom("cherry_chest_boat", () -> Items.CHERRY_BOAT, WoodVariant.CHERRY, () -> Items.CHERRY_CHEST_BOAT),
            custom("dark_oak_chest_boat", () -> Items.DARK_OAK_BOAT, WoodVariant.DARK_OAK, () -> Items.DARK_OAK_CHEST_BOAT),
            custom("pale_oak_chest_boat", () -> Items.PALE_OAK_BOAT, WoodVariant.PALE_OAK, () -> Items.PALE_OAK_CHEST_BOAT),
            custom("mangrove_chest_boat", () -> Items.MANGROVE_BOAT, WoodVariant.MANGROVE, () -> Items.MANGROVE_CHEST_BOAT),
            custom("bamboo_chest_raft", () -> Items.BAMBOO_RAFT, WoodVariant.BAMBOO, () -> Items.BAMBOO_CHEST_RAFT));

    private VehicleRecipeMappings() {
    }

    /**
     * Builds an entry whose chest supplier is passed through unchanged.
     */
    private static Mapping vanilla(String id, Supplier<Item> vehicle, Supplier<Item> chest, Supplier<Item> result) {
        return new Mapping(Identifier.withDefaultNamespace(id), vehicle, chest, result);
    }

    private static Mapping custom(String id, Supplier<Item> vehicle, WoodVariant variant, Supplier<Item> result) {
        // Wraps the lookup in a lambda so an unbound variant throws IllegalStateException when get
        // is called, not when this list is created.
        return new Mapping(Identifier.withDefaultNamespace(id), vehicle, () -> TimberContent.chestItem(variant).get(), result);
    }
}
