/*
 * Checks the crafting recipes and chest minecart saving on a started server, then stops it. run
 * builds small crafting grids, asks the server RecipeManager which recipe matches, and compares
 * the assembled item with the expected one. It covers plank chests, trapped chests, each
 * ChestBoatRecipeOverrides mapping and each wood's chest minecart, then saves and reloads
 * minecarts. Any failed check throws IllegalStateException, which ends run before the server is
 * halted. The helpers share no state; each builds its own grid and reads only the passed
 * RecipeManager and level.
 */
package com.user.timberchests.recipe;

import com.user.timberchests.TimberChests;
import com.user.timberchests.WoodVariant;
import com.user.timberchests.entity.TimberChestMinecart;
import com.user.timberchests.registry.ModEntityTypes;
import com.user.timberchests.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

public final class ChestBoatRecipeRuntimeTests {
    public static final String ENABLE_PROPERTY = "timberchests.recipeAudit";

    /**
     * Private so the class is used only through its static methods.
     */
    private ChestBoatRecipeRuntimeTests() {
    }

    /**
     * The order is fixed: plank chests, trapped chests, boat mappings, minecart families, then
     * persistence. Only a run with no exception reaches the final log line and the halt.
     */
    public static void run(ServerStartedEvent event) {
        RecipeManager recipes = event.getServer().getRecipeManager();
        ServerLevel level = event.getServer().overworld();
        // Pool of plain chests (the vanilla chest first, then each wood's chest in
        // WoodVariant.values() order) used as wrong chests for the boat mappings.
        List<Item> regularChests = new ArrayList<>();
        regularChests.add(Items.CHEST);
        for (WoodVariant variant : WoodVariant.values()) {
            regularChests.add(ModItems.chest(variant).get());
        }
        auditChestRecipes(recipes, level);
        auditTrappedChestRecipes(recipes, level);
        for (ChestBoatRecipeOverrides.Mapping mapping : ChestBoatRecipeOverrides.MAPPINGS) {
            assertCrafts(recipes, level, mapping, mapping.chest().get());
            // The mapping's own chest is filtered out and the first three left are tried. For a
            // mapping whose chest is the first wood's chest, this tries the vanilla chest and the
            // second and third wood chests.
            for (Item mismatch : regularChests.stream()
                    .filter(item -> item != mapping.chest().get())
                    .limit(3)
                    .toList()) {
                assertDoesNotCraft(recipes, level, mapping, mismatch);
            }
            // Null when the mapping uses the vanilla chest or an item that is no wood's chest;
            // then the vanilla chest and same-wood trapped chest checks are skipped.
            WoodVariant matchingVariant = variantForChest(mapping.chest().get());
            if (matchingVariant != null) {
                assertDoesNotCraft(recipes, level, mapping, Items.CHEST);
                assertDoesNotCraft(recipes, level, mapping,
                        ModItems.trappedChest(matchingVariant).get());
            }
            // Pick a trapped chest of a different wood than the matching one
            WoodVariant other = matchingVariant == WoodVariant.SPRUCE
                    ? WoodVariant.BIRCH
                    : WoodVariant.SPRUCE;
            // When matchingVariant is null the spruce trapped chest is the one tried.
            assertDoesNotCraft(recipes, level, mapping,
                    ModItems.trappedChest(other).get());
            // Scans every loaded recipe, not just matches, so a second shapeless recipe with the
            // same output fails even if the grid above picked the right one. Non-shapeless recipes
            // that make the item are not counted.
            List<RecipeHolder<?>> producers = recipes.getRecipes().stream()
                    .filter(holder -> holder.value() instanceof ShapelessRecipe shapeless
                            && shapeless.result() != null
                            && shapeless.result().item().value()
                            == mapping.result().get())
                    .toList();
            // Only the id path is compared, so a recipe with the same path in another namespace
            // would pass.
            if (producers.size() != 1
                    || !producers.getFirst().id().identifier().getPath()
                    .equals(mapping.recipeId())) {
                throw new IllegalStateException("Unexpected recipes for "
                        + mapping.result().get() + ": " + producers);
            }
            RecipeHolder<?> loaded = producers.getFirst();
            TimberChests.LOGGER.info("Recipe audit: {} -> [{}, {}]",
                    loaded.id().identifier(),
                    BuiltInRegistries.ITEM.getKey(mapping.chest().get()),
                    BuiltInRegistries.ITEM.getKey(mapping.vehicle().get()));
        }
        // Each wood's minecart + chest grid must resolve to the recipe whose path is
        // chestMinecartId() and assemble into that wood's chest minecart.
        for (WoodVariant variant : WoodVariant.values()) {
            String id = variant.chestMinecartId();
            Item result = ModItems.chestMinecart(variant).get();
            CraftingInput matching = input(
                    Items.MINECART, ModItems.chest(variant).get());
            RecipeHolder<CraftingRecipe> loaded = recipes.getRecipeFor(
                            RecipeType.CRAFTING, matching, level)
                    .orElseThrow(() -> new IllegalStateException(
                            "Expected recipe " + id));
            if (!loaded.id().identifier().getPath().equals(id)
                    || loaded.value().assemble(matching).getItem() != result) {
                throw new IllegalStateException(
                        "Wrong matching result for " + id + ": " + loaded);
            }
            // Another recipe may match a wrong chest; the check fails only if that match yields
            // this wood's minecart.
            for (WoodVariant mismatch : WoodVariant.values()) {
                if (mismatch != variant) {
                    assertMinecartDoesNotCraft(recipes, level, result,
                            ModItems.chest(mismatch).get());
                }
            }
            assertMinecartDoesNotCraft(recipes, level, result, Items.CHEST);
            assertMinecartDoesNotCraft(recipes, level, result,
                    ModItems.trappedChest(variant).get());
            // Same single-producer rule as for boats: exactly one shapeless recipe may output this
            // minecart, and its path must be the expected id.
            List<RecipeHolder<?>> producers = recipes.getRecipes()
                    .stream()
                    .filter(holder -> holder.value() instanceof ShapelessRecipe shapeless
                            && shapeless.result() != null
                            && shapeless.result().item().value() == result)
                    .toList();
            if (producers.size() != 1
                    || !producers.getFirst().id().identifier().getPath().equals(id)) {
                throw new IllegalStateException("Unexpected recipes for "
                        + result + ": " + producers);
            }
            // The chest id in the message is built from variant.id(), not looked up in the item
            // registry.
            TimberChests.LOGGER.info("Recipe audit: {} -> [minecraft:minecart, timberchests:{}_chest]",
                    loaded.id().identifier(), variant.id());
        }
        // Runs after every recipe check, so a recipe failure is reported before any persistence
        // problem.
        auditMinecartPersistence(level);
        // The counts in this message are fixed text, not computed from MAPPINGS or
        // WoodVariant.values().
        TimberChests.LOGGER.info(
                "Recipe audit passed: all 10 chest boat/raft and 11 chest minecart families enforce exact matching");
        // The audit run only exists to check recipes, so stop the server afterwards
        event.getServer().halt(false);
    }

    /**
     * Each wood's planks in the eight-slot ring must craft that wood's chest, while an all-oak
     * ring and a ring of eight different planks must still give the vanilla chest.
     */
    private static void auditChestRecipes(RecipeManager recipes, ServerLevel level) {
        for (WoodVariant variant : WoodVariant.values()) {
            CraftingInput input = chestInput(variant.planks());
            Item result = recipes.getRecipeFor(RecipeType.CRAFTING, input, level)
                    .orElseThrow(() -> new IllegalStateException(
                            "Missing chest recipe for " + variant)).value()
                    .assemble(input).getItem();
            if (result != ModItems.chest(variant).get()) {
                throw new IllegalStateException("Wrong chest output for "
                        + variant + ": " + result);
            }
        }
        assertChestResult(recipes, level, chestInput(Items.OAK_PLANKS),
                Items.CHEST, "oak");
        List<ItemStack> mixed = new ArrayList<>(
                java.util.Collections.nCopies(9, ItemStack.EMPTY));
        // Exactly eight entries, one for each non-center slot; the loop below uses each once.
        Item[] planks = new Item[]{
                Items.OAK_PLANKS, Items.SPRUCE_PLANKS, Items.BIRCH_PLANKS,
                Items.JUNGLE_PLANKS, Items.ACACIA_PLANKS, Items.CHERRY_PLANKS,
                Items.DARK_OAK_PLANKS, Items.MANGROVE_PLANKS
        };
        int index = 0;
        // index advances only when a slot is filled, so slot 4 is skipped without skipping a
        // plank: slots 0–3 get oak to jungle, slots 5–8 get acacia to mangrove.
        for (int slot = 0; slot < 9; slot++) {
            if (slot != 4) {
                mixed.set(slot, new ItemStack(planks[index++]));
            }
        }
        assertChestResult(recipes, level, CraftingInput.of(3, 3, mixed),
                Items.CHEST, "mixed");
        // A cobblestone ring may match some other recipe; it fails only if the output is the
        // vanilla chest or one of the wood chests.
        CraftingInput invalid = chestInput(Items.COBBLESTONE);
        Optional<RecipeHolder<CraftingRecipe>> invalidMatch =
                recipes.getRecipeFor(RecipeType.CRAFTING, invalid, level);
        if (invalidMatch.isPresent()) {
            Item output = invalidMatch.get().value().assemble(invalid).getItem();
            if (output == Items.CHEST || regularCustomChest(output)) {
                throw new IllegalStateException(
                        "Invalid ingredients matched a chest recipe: "
                                + invalidMatch.get());
            }
        }
    }

    /**
     * True only for a plain chest of some wood; trapped chests and minecarts are not counted.
     */
    private static boolean regularCustomChest(Item item) {
        for (WoodVariant variant : WoodVariant.values()) {
            if (item == ModItems.chest(variant).get()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each wood's chest with a tripwire hook must make that wood's trapped chest, and the vanilla
     * pair must still make the vanilla trapped chest. The vanilla lookup's orElseThrow has no
     * supplier, so a missing match throws NoSuchElementException rather than
     * IllegalStateException.
     */
    private static void auditTrappedChestRecipes(
            RecipeManager recipes, ServerLevel level) {
        for (WoodVariant variant : WoodVariant.values()) {
            CraftingInput input = input(ModItems.chest(variant).get(),
                    Items.TRIPWIRE_HOOK);
            RecipeHolder<CraftingRecipe> recipe = recipes.getRecipeFor(
                            RecipeType.CRAFTING, input, level)
                    .orElseThrow(() -> new IllegalStateException(
                            "Missing trapped chest recipe for " + variant));
            if (recipe.value().assemble(input).getItem()
                    != ModItems.trappedChest(variant).get()) {
                throw new IllegalStateException(
                        "Wrong trapped chest output for " + variant);
            }
        }
        CraftingInput vanilla = input(Items.CHEST, Items.TRIPWIRE_HOOK);
        if (recipes.getRecipeFor(RecipeType.CRAFTING, vanilla, level)
                .orElseThrow()
                .value()
                .assemble(vanilla)
                .getItem() != Items.TRAPPED_CHEST) {
            throw new IllegalStateException("Vanilla trapped chest recipe changed");
        }
    }

    /**
     * For each wood, saves a minecart with that wood and three diamonds in slot 0, loads the
     * result into a fresh minecart, and checks that the wood and the stack survive.
     */
    private static void auditMinecartPersistence(ServerLevel level) {
        for (WoodVariant variant : WoodVariant.values()) {
            TimberChestMinecart original = ModEntityTypes.CHEST_MINECART.get()
                    .create(level, EntitySpawnReason.COMMAND);
            if (original == null) {
                throw new IllegalStateException("Could not create chest minecart");
            }
            original.setWoodVariant(variant);
            original.setItem(0, new ItemStack(Items.DIAMOND, 3));
            // Registry access is passed so the item stacks can be written; any problems reported
            // during save are discarded.
            TagValueOutput output = TagValueOutput.createWithContext(
                    ProblemReporter.DISCARDING, level.registryAccess());
            original.saveWithoutId(output);
            TimberChestMinecart loaded = ModEntityTypes.CHEST_MINECART.get()
                    .create(level, EntitySpawnReason.COMMAND);
            if (loaded == null) {
                throw new IllegalStateException("Could not recreate chest minecart");
            }
            // The reload reads the very tag built from output, so the check covers the save and
            // load paths together.
            loaded.load(TagValueInput.create(ProblemReporter.DISCARDING,
                    level.registryAccess(), output.buildResult()));
            if (loaded.woodVariant() != variant
                    || !loaded.getItem(0).is(Items.DIAMOND)
                    || loaded.getItem(0).getCount() != 3) {
                throw new IllegalStateException(
                        "Chest minecart persistence failed for " + variant);
            }
        }
        TimberChestMinecart fallback = ModEntityTypes.CHEST_MINECART.get()
                .create(level, EntitySpawnReason.COMMAND);
        if (fallback == null) {
            throw new IllegalStateException("Could not create fallback chest minecart");
        }
        // An unknown stored variant must fall back to spruce
        CompoundTag invalid = new CompoundTag();
        // The tag holds only the variant key, so this load runs with every other field absent.
        invalid.putString("TimberWoodVariant", "invalid_release_audit_value");
        fallback.load(TagValueInput.create(ProblemReporter.DISCARDING,
                level.registryAccess(), invalid));
        if (fallback.woodVariant() != WoodVariant.SPRUCE) {
            throw new IllegalStateException("Invalid variant did not use spruce fallback");
        }
    }

    /**
     * Fills a 3x3 grid in row-major order with the material everywhere but slot 4, the center (row
     * 1 × 3 + column 1), giving the chest ring.
     */
    private static CraftingInput chestInput(Item material) {
        List<ItemStack> stacks = new ArrayList<>(
                java.util.Collections.nCopies(9, ItemStack.EMPTY));
        for (int slot = 0; slot < 9; slot++) {
            if (slot != 4) {
                stacks.set(slot, new ItemStack(material));
            }
        }
        return CraftingInput.of(3, 3, stacks);
    }

    /**
     * Throws NoSuchElementException if no recipe matches, and IllegalStateException naming the
     * label if one matches but yields another item.
     */
    private static void assertChestResult(
            RecipeManager recipes, ServerLevel level,
            CraftingInput input, Item expected, String label) {
        Item actual = recipes.getRecipeFor(RecipeType.CRAFTING, input, level)
                .orElseThrow()
                .value()
                .assemble(input)
                .getItem();
        if (actual != expected) {
            throw new IllegalStateException(
                    "Wrong " + label + " chest result: " + actual);
        }
    }

    /**
     * Passes when nothing matches or when the match makes a different item; it fails only when the
     * given chest would yield result.
     */
    private static void assertMinecartDoesNotCraft(
            RecipeManager recipes, ServerLevel level, Item result, Item chest) {
        CraftingInput input = input(Items.MINECART, chest);
        Optional<RecipeHolder<CraftingRecipe>> recipe = recipes.getRecipeFor(
                RecipeType.CRAFTING, input, level);
        if (recipe.isPresent()
                && recipe.get().value().assemble(input).getItem() == result) {
            throw new IllegalStateException("Mismatched chest crafted "
                    + result + ": " + chest);
        }
    }

    /**
     * Both the recipe id path and the assembled item must match the mapping, so a different recipe
     * with the right output still fails.
     */
    private static void assertCrafts(RecipeManager recipes,
                                     ServerLevel level,
                                     ChestBoatRecipeOverrides.Mapping mapping,
                                     Item chest) {
        CraftingInput input = input(mapping.vehicle().get(), chest);
        RecipeHolder<CraftingRecipe> holder = recipes.getRecipeFor(
                        RecipeType.CRAFTING, input, level)
                .orElseThrow(() -> new IllegalStateException(
                        "Expected recipe " + mapping.recipeId()));
        if (!holder.id().identifier().getPath().equals(mapping.recipeId())
                || holder.value().assemble(input).getItem()
                != mapping.result().get()) {
            throw new IllegalStateException(
                    "Wrong matching result for " + mapping.recipeId()
                            + ": " + holder);
        }
    }

    /**
     * Like assertMinecartDoesNotCraft, but the vehicle and the forbidden output come from the
     * mapping.
     */
    private static void assertDoesNotCraft(RecipeManager recipes,
                                           ServerLevel level,
                                           ChestBoatRecipeOverrides.Mapping mapping,
                                           Item chest) {
        CraftingInput input = input(mapping.vehicle().get(), chest);
        Optional<RecipeHolder<CraftingRecipe>> result = recipes.getRecipeFor(
                RecipeType.CRAFTING, input, level);
        if (result.isPresent()
                && result.get().value().assemble(input).getItem()
                == mapping.result().get()) {
            throw new IllegalStateException("Mismatched chest crafted "
                    + mapping.recipeId() + ": " + chest);
        }
    }

    /**
     * A one-row, two-column grid with the vehicle on the left and the chest on the right.
     */
    private static CraftingInput input(Item vehicle, Item chest) {
        return CraftingInput.of(2, 1, List.of(
                new ItemStack(vehicle), new ItemStack(chest)));
    }

    /**
     * Linear search over the woods; returns null for the vanilla chest or any item that is no
     * wood's plain chest.
     */
    private static WoodVariant variantForChest(Item chest) {
        for (WoodVariant variant : WoodVariant.values()) {
            if (ModItems.chest(variant).get() == chest) {
                return variant;
            }
        }
        return null;
    }
}
