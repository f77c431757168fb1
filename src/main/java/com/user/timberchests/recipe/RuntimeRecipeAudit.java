/*
 * Checks the server's loaded crafting recipes and the save/load paths of the mod's chests in one
 * pass, stopping at the first mismatch by throwing (IllegalStateException, or
 * NoSuchElementException from a bare orElseThrow) instead of only logging it. run is the only
 * entry point: it audits plank chests and trapped chests, then each chest boat mapping and each
 * wood variant's chest minecart, then the vanilla chest minecart, and last round-trips minecart
 * entities and chest block entities through NBT. Each recipe probe builds a small CraftingInput,
 * lets RecipeManager.getRecipeFor pick the first match and assembles it. producers instead scans
 * every loaded recipe, so a second recipe for the same item is also caught. The overworld is the
 * level for every match, and the class keeps no state between checks.
 */
package com.user.timberchests.recipe;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.WoodVariant;
import com.user.timberchests.blockentity.TimberChestBlockEntity;
import com.user.timberchests.blockentity.TimberTrappedChestBlockEntity;
import com.user.timberchests.entity.TimberChestMinecart;
import com.user.timberchests.registry.TimberContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

public final class RuntimeRecipeAudit {
    public static final String ENABLE_PROPERTY = "timberchests.recipeAudit";

    private RuntimeRecipeAudit() {
    }

    /**
     * Runs every check in a fixed order and returns only if all pass. Later log lines therefore
     * show that the earlier checks passed.
     */
    public static void run(MinecraftServer server) {
        RecipeManager recipes = server.getRecipeManager();
        // Logs the size of the whole recipe collection, not just crafting recipes.
        TimberChestsCommon.LOGGER.info("Runtime recipe audit loaded {} recipes", recipes.getRecipes().size());
        // Recipes are matched against the overworld because matches and getRecipeFor need a level.
        // No blocks or entities are added to it.
        ServerLevel level = server.overworld();
        // Holds the vanilla chest plus every plain variant chest. This is the pool of wrong chests
        // for each boat mapping below.
        List<Item> regularChests = new ArrayList<>();
        regularChests.add(Items.CHEST);
        for (WoodVariant variant : WoodVariant.values()) {
            regularChests.add(TimberContent.chestItem(variant).get());
        }
        auditChestRecipes(recipes, level);
        auditTrappedChestRecipes(recipes, level);
        // For each chest boat mapping, the matching chest must give the mapped result, and every
        // other plain chest and every trapped chest must not.
        for (VehicleRecipeMappings.Mapping mapping : VehicleRecipeMappings.CHEST_BOATS) {
            assertCrafts(recipes, level, mapping, mapping.chest().get());
            // Filters by identity, so the mapping's own chest is the only one skipped. If a
            // mapping uses the vanilla chest, only the custom chests count as wrong.
            for (Item mismatch : regularChests.stream().filter(item -> item != mapping.chest().get()).toList()) {
                assertDoesNotCraft(recipes, level, mapping, mismatch);
            }
            for (WoodVariant trapped : WoodVariant.values()) {
                assertDoesNotCraft(recipes, level, mapping, TimberContent.trappedItem(trapped).get());
            }
            // getRecipeFor only reports the first match. Scanning every recipe catches a second
            // recipe that also turns this vehicle and chest into the same result.
            CraftingInput intendedInput = input(mapping.vehicle().get(), mapping.chest().get());
            List<RecipeHolder<?>> producers = recipes.getRecipes().stream()
                    .filter(holder -> holder.value() instanceof CraftingRecipe crafting
                            && crafting.matches(intendedInput, level)
                            && crafting.assemble(intendedInput).is(mapping.result().get()))
                    .toList();
            // Passes only if exactly one recipe produces the result and its full id, namespace
            // included, is the mapping's id. Zero or two producers both fail.
            if (producers.size() != 1 || !producers.getFirst().id().identifier().equals(mapping.recipeId())) {
                throw new IllegalStateException("Unexpected recipes for " + mapping.result().get() + ": " + producers);
            }
            RecipeHolder<?> loaded = producers.getFirst();
            TimberChestsCommon.LOGGER.info("Recipe audit: {} -> [{}, {}]",
                    loaded.id().identifier(),
                    BuiltInRegistries.ITEM.getKey(mapping.chest().get()),
                    BuiltInRegistries.ITEM.getKey(mapping.vehicle().get()));
        }
        // Each wood variant's chest minecart is checked the same way, but with the id taken from
        // the variant and compared by path only.
        for (WoodVariant variant : WoodVariant.values()) {
            String id = variant.chestMinecartId();
            Item result = TimberContent.chestMinecartItem(variant).get();
            CraftingInput matching = input(Items.MINECART, TimberContent.chestItem(variant).get());
            // A missing recipe throws with the variant's minecart id, so the failure names the
            // family.
            RecipeHolder<CraftingRecipe> loaded = recipes.getRecipeFor(RecipeType.CRAFTING, matching, level)
                    .orElseThrow(() -> new IllegalStateException("Expected recipe " + id));
            // Only the path is compared here, so a recipe with that path under any namespace
            // passes this test.
            if (!loaded.id().identifier().getPath().equals(id)
                    || loaded.value().assemble(matching).getItem() != result) {
                throw new IllegalStateException("Wrong matching result for " + id + ": " + loaded);
            }
            // A minecart with any other variant's chest must not give this variant's minecart. A
            // different output, or no match at all, is accepted.
            for (WoodVariant mismatch : WoodVariant.values()) {
                if (mismatch != variant) {
                    assertMinecartDoesNotCraft(recipes, level, result, TimberContent.chestItem(mismatch).get());
                }
            }
            assertMinecartDoesNotCraft(recipes, level, result, Items.CHEST);
            for (WoodVariant trapped : WoodVariant.values()) {
                assertMinecartDoesNotCraft(recipes, level, result, TimberContent.trappedItem(trapped).get());
            }
            // Same producer scan as for boats: exactly one recipe may make this result, and its
            // path must equal the variant's id.
            List<RecipeHolder<?>> producers = recipes.getRecipes().stream()
                    .filter(holder -> holder.value() instanceof CraftingRecipe crafting
                            && crafting.matches(matching, level)
                            && crafting.assemble(matching).is(result))
                    .toList();
            if (producers.size() != 1 || !producers.getFirst().id().identifier().getPath().equals(id)) {
                throw new IllegalStateException("Unexpected recipes for " + result + ": " + producers);
            }
            TimberChestsCommon.LOGGER.info("Recipe audit: {} -> [minecraft:minecart, timberchests:{}_chest]",
                    loaded.id().identifier(), variant.id());
        }
        // The vanilla and persistence checks run last, after all recipe families have passed.
        auditVanillaChestMinecart(recipes, level);
        auditMinecartPersistence(level);
        auditStationaryChestPersistence(level);
        // This message is fixed text, so its counts are not computed from the enums or mappings.
        TimberChestsCommon.LOGGER.info("Recipe audit passed: chest, trapped chest, 10 chest boat/raft, and 11 chest minecart families enforce exact matching");
    }

    /**
     * Every variant's planks in the chest ring must give that variant's chest. The serving recipe
     * must be minecraft:chest with the mod's wood chest serializer, so one dynamic recipe under
     * the vanilla id handles every variant.
     */
    private static void auditChestRecipes(RecipeManager recipes, ServerLevel level) {
        for (WoodVariant variant : WoodVariant.values()) {
            CraftingInput input = chestInput(variant.planks());
            RecipeHolder<CraftingRecipe> holder = recipes.getRecipeFor(RecipeType.CRAFTING, input, level)
                    .orElseThrow(() -> new IllegalStateException("Missing chest recipe for " + variant));
            Item result = holder.value().assemble(input).getItem();
            if (result != TimberContent.chestItem(variant).get()) {
                throw new IllegalStateException("Wrong chest output for " + variant + ": " + result);
            }
            if (!holder.id().identifier().equals(Identifier.withDefaultNamespace("chest"))
                    || holder.value().getSerializer() != TimberContent.woodChestSerializer().get()) {
                throw new IllegalStateException("Wrong dynamic chest recipe identity for " + variant + ": " + holder);
            }
        }
        // Oak planks must still give the vanilla chest, so oak needs no variant in this check.
        assertChestResult(recipes, level, chestInput(Items.OAK_PLANKS), Items.CHEST, "oak");
        // Builds a ring of eight different planks. index rises only on non-centre slots, so slots
        // 0,1,2,3,5,6,7,8 get oak, spruce, birch, jungle, acacia, cherry, dark oak and mangrove,
        // and slot 4 stays empty. Mixed woods must give the vanilla chest.
        List<ItemStack> mixed = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
        Item[] planks = {
                Items.OAK_PLANKS, Items.SPRUCE_PLANKS, Items.BIRCH_PLANKS, Items.JUNGLE_PLANKS,
                Items.ACACIA_PLANKS, Items.CHERRY_PLANKS, Items.DARK_OAK_PLANKS,
                Items.MANGROVE_PLANKS
        };
        int index = 0;
        for (int slot = 0; slot < 9; slot++) {
            if (slot != 4) {
                mixed.set(slot, new ItemStack(planks[index++]));
            }
        }
        assertChestResult(recipes, level, CraftingInput.of(3, 3, mixed), Items.CHEST, "mixed");
        CraftingInput invalid = chestInput(Items.COBBLESTONE);
        // A ring of cobblestone may match some other recipe, such as the vanilla furnace, so a
        // match alone is not a failure. Only a vanilla or variant chest output fails.
        Optional<RecipeHolder<CraftingRecipe>> invalidMatch = recipes.getRecipeFor(RecipeType.CRAFTING, invalid, level);
        if (invalidMatch.isPresent()) {
            Item output = invalidMatch.get().value().assemble(invalid).getItem();
            if (output == Items.CHEST || regularCustomChest(output)) {
                throw new IllegalStateException("Invalid ingredients matched a chest recipe: "
                        + invalidMatch.get());
            }
        }
    }

    /**
     * True only for a plain variant chest item. Trapped items and the vanilla chest return false.
     */
    private static boolean regularCustomChest(Item item) {
        for (WoodVariant variant : WoodVariant.values()) {
            if (item == TimberContent.chestItem(variant).get()) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each variant, chest plus tripwire hook must give that variant's trapped chest. Exactly
     * one recipe may produce it, and it must have the expected mod id.
     */
    private static void auditTrappedChestRecipes(RecipeManager recipes, ServerLevel level) {
        for (WoodVariant variant : WoodVariant.values()) {
            CraftingInput input = input(TimberContent.chestItem(variant).get(), Items.TRIPWIRE_HOOK);
            RecipeHolder<CraftingRecipe> recipe = recipes.getRecipeFor(RecipeType.CRAFTING, input, level)
                    .orElseThrow(() -> new IllegalStateException("Missing trapped chest recipe for " + variant));
            if (recipe.value().assemble(input).getItem() != TimberContent.trappedItem(variant).get()) {
                throw new IllegalStateException("Wrong trapped chest output for " + variant);
            }
            Identifier expectedId = TimberChestsCommon.id(variant.chestId(true));
            if (!recipe.id().identifier().equals(expectedId)
                    || producers(recipes, level, input, TimberContent.trappedItem(variant).get()).size() != 1) {
                throw new IllegalStateException("Unexpected trapped chest producers for " + variant + ": " + recipe);
            }
            // A trapped chest plus another hook must not give a trapped chest again. This is
            // checked across all recipes, not just the first match.
            CraftingInput alreadyTrapped = input(TimberContent.trappedItem(variant).get(), Items.TRIPWIRE_HOOK);
            if (produces(recipes, level, alreadyTrapped, TimberContent.trappedItem(variant).get())) {
                throw new IllegalStateException("Trapped chest recursively crafts for " + variant);
            }
        }
        // The vanilla chest and hook must still give the vanilla trapped chest, under its vanilla
        // id and from a single recipe. With no match at all, the bare orElseThrow throws
        // NoSuchElementException.
        CraftingInput vanilla = input(Items.CHEST, Items.TRIPWIRE_HOOK);
        RecipeHolder<CraftingRecipe> vanillaRecipe = recipes.getRecipeFor(RecipeType.CRAFTING, vanilla, level)
                .orElseThrow();
        if (vanillaRecipe.value().assemble(vanilla).getItem() != Items.TRAPPED_CHEST
                || !vanillaRecipe.id().identifier().equals(Identifier.withDefaultNamespace("trapped_chest"))
                || producers(recipes, level, vanilla, Items.TRAPPED_CHEST).size() != 1) {
            throw new IllegalStateException("Vanilla trapped chest recipe changed");
        }
    }

    /**
     * The vanilla minecart and chest must still resolve to minecraft:chest_minecart with one
     * producer. No custom chest may give the vanilla chest minecart through any recipe.
     */
    private static void auditVanillaChestMinecart(RecipeManager recipes, ServerLevel level) {
        CraftingInput vanilla = input(Items.MINECART, Items.CHEST);
        RecipeHolder<CraftingRecipe> recipe = recipes.getRecipeFor(RecipeType.CRAFTING, vanilla, level).orElseThrow();
        if (!recipe.id().identifier().equals(Identifier.withDefaultNamespace("chest_minecart"))
                || recipe.value().assemble(vanilla).getItem() != Items.CHEST_MINECART
                || producers(recipes, level, vanilla, Items.CHEST_MINECART).size() != 1) {
            throw new IllegalStateException("Vanilla chest minecart recipe changed: " + recipe);
        }
        for (WoodVariant variant : WoodVariant.values()) {
            CraftingInput custom = input(Items.MINECART, TimberContent.chestItem(variant).get());
            if (produces(recipes, level, custom, Items.CHEST_MINECART)) {
                throw new IllegalStateException("Custom chest crafted vanilla chest minecart: " + variant);
            }
        }
    }

    /**
     * Round-trips one minecart per variant: sets the variant and three diamonds in slot 0, saves
     * it, loads the data into a fresh entity, and compares the variant, item and count.
     */
    private static void auditMinecartPersistence(ServerLevel level) {
        for (WoodVariant variant : WoodVariant.values()) {
            // create can return null, so each entity is checked before use rather than failing
            // later with a NullPointerException.
            TimberChestMinecart original = TimberContent.chestMinecartEntity().get().create(level, EntitySpawnReason.COMMAND);
            if (original == null) {
                throw new IllegalStateException("Could not create chest minecart");
            }
            original.setWoodVariant(variant);
            original.setItem(0, new ItemStack(Items.DIAMOND, 3));
            // The output carries the level's registry access, which item stacks need to encode.
            // Problems are discarded, so only the compared fields show a failure.
            TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, level.registryAccess());
            original.saveWithoutId(output);
            TimberChestMinecart loaded = TimberContent.chestMinecartEntity().get().create(level, EntitySpawnReason.COMMAND);
            if (loaded == null) {
                throw new IllegalStateException("Could not recreate chest minecart");
            }
            loaded.load(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), output.buildResult()));
            if (loaded.woodVariant() != variant || !loaded.getItem(0).is(Items.DIAMOND)
                    || loaded.getItem(0).getCount() != 3) {
                throw new IllegalStateException("Chest minecart persistence failed for " + variant);
            }
        }
        // Loading an unknown variant name must fall back to spruce rather than throw or keep the
        // default-created value.
        TimberChestMinecart fallback = TimberContent.chestMinecartEntity().get().create(level, EntitySpawnReason.COMMAND);
        if (fallback == null) {
            throw new IllegalStateException("Could not create fallback chest minecart");
        }
        CompoundTag invalid = new CompoundTag();
        invalid.putString("TimberWoodVariant", "invalid_release_audit_value");
        fallback.load(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), invalid));
        if (fallback.woodVariant() != WoodVariant.SPRUCE) {
            throw new IllegalStateException("Invalid variant did not use spruce fallback");
        }
    }

    /**
     * Saves a plain and a trapped block entity per variant with full metadata and rebuilds each
     * through BlockEntity.loadStatic. The result must still be a TimberChestBlockEntity holding
     * the same planks.
     */
    private static void auditStationaryChestPersistence(ServerLevel level) {
        // Advances once per block entity, so each gets its own x position. The trapped one of a
        // pair sits one block after the plain one.
        int index = 0;
        for (WoodVariant variant : WoodVariant.values()) {
            for (boolean trapped : new boolean[]{false, true}) {
                BlockState state = (trapped ? TimberContent.trappedBlock(variant) : TimberContent.chestBlock(variant)).get()
                        .defaultBlockState();
                // Both types fit the TimberChestBlockEntity variable, so the instanceof check
                // below also accepts the trapped one.
                TimberChestBlockEntity original = trapped
                        ? new TimberTrappedChestBlockEntity(new BlockPos(index++, 0, 0), state)
                        : new TimberChestBlockEntity(new BlockPos(index++, 0, 0), state);
                // Plain chests store three planks and trapped ones four. expectedCount uses the
                // same rule, so a count from the wrong branch would fail.
                original.setItem(0, new ItemStack(variant.planks(), trapped ? 4 : 3));
                CompoundTag saved = original.saveWithFullMetadata(level.registryAccess());
                BlockEntity loaded = BlockEntity.loadStatic(original.getBlockPos(), state, saved,
                        level.registryAccess());
                int expectedCount = trapped ? 4 : 3;
                if (!(loaded instanceof TimberChestBlockEntity chest)
                        || !chest.getItem(0).is(variant.planks())
                        || chest.getItem(0).getCount() != expectedCount) {
                    throw new IllegalStateException("Stationary chest persistence failed for "
                            + variant + " trapped=" + trapped);
                }
            }
        }
        // The block count in this message is fixed text, not counted by the loop.
        TimberChestsCommon.LOGGER.info("Stationary chest persistence audit passed for 22 block variants");
    }

    // Eight of the material around an empty centre slot, as in the chest recipe.
    private static CraftingInput chestInput(Item material) {
        List<ItemStack> stacks = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
        for (int slot = 0; slot < 9; slot++) {
            if (slot != 4) {
                stacks.set(slot, new ItemStack(material));
            }
        }
        // Rows are filled left to right, so slot 4 is the middle of the 3x3 grid.
        return CraftingInput.of(3, 3, stacks);
    }

    /**
     * No matching recipe throws NoSuchElementException without the label. Only a wrong output
     * gives the labelled message.
     */
    private static void assertChestResult(RecipeManager recipes, ServerLevel level, CraftingInput input,
            Item expected, String label) {
        Item actual = recipes.getRecipeFor(RecipeType.CRAFTING, input, level).orElseThrow()
                .value().assemble(input).getItem();
        if (actual != expected) {
            throw new IllegalStateException("Wrong " + label + " chest result: " + actual);
        }
    }

    /**
     * Fails only when the first match for minecart plus chest assembles to the given result. No
     * match, or another output, passes.
     */
    private static void assertMinecartDoesNotCraft(
            RecipeManager recipes,
            ServerLevel level,
            Item result,
            Item chest
    ) {
        CraftingInput input = input(Items.MINECART, chest);
        Optional<RecipeHolder<CraftingRecipe>> recipe = recipes.getRecipeFor(RecipeType.CRAFTING, input, level);
        if (recipe.isPresent() && recipe.get().value().assemble(input).getItem() == result) {
            throw new IllegalStateException("Mismatched chest crafted " + result + ": " + chest);
        }
    }

    /**
     * Sees only the recipe that getRecipeFor picks. It checks that recipe's full id and output,
     * and run checks separately that no other producer exists.
     */
    private static void assertCrafts(
            RecipeManager recipes,
            ServerLevel level,
            VehicleRecipeMappings.Mapping mapping,
            Item chest
    ) {
        CraftingInput input = input(mapping.vehicle().get(), chest);
        RecipeHolder<CraftingRecipe> holder = recipes.getRecipeFor(RecipeType.CRAFTING, input, level)
                .orElseThrow(() -> new IllegalStateException("Expected recipe " + mapping.recipeId()));
        if (!holder.id().identifier().equals(mapping.recipeId())
                || holder.value().assemble(input).getItem() != mapping.result().get()) {
            throw new IllegalStateException("Wrong matching result for " + mapping.recipeId() + ": " + holder);
        }
    }

    /**
     * Mirrors assertMinecartDoesNotCraft for a boat mapping: only a first match that yields the
     * mapping's result fails.
     */
    private static void assertDoesNotCraft(
            RecipeManager recipes,
            ServerLevel level,
            VehicleRecipeMappings.Mapping mapping,
            Item chest
    ) {
        CraftingInput input = input(mapping.vehicle().get(), chest);
        Optional<RecipeHolder<CraftingRecipe>> result = recipes.getRecipeFor(RecipeType.CRAFTING, input, level);
        if (result.isPresent() && result.get().value().assemble(input).getItem() == mapping.result().get()) {
            throw new IllegalStateException("Mismatched chest crafted " + mapping.recipeId() + ": " + chest);
        }
    }

    /**
     * A one-row, two-slot grid with the vehicle in the first slot and the chest in the second.
     * Every two-item probe here uses this order.
     */
    private static CraftingInput input(Item vehicle, Item chest) {
        return CraftingInput.of(2, 1, List.of(new ItemStack(vehicle), new ItemStack(chest)));
    }

    /**
     * Scans every loaded recipe rather than the first match, and keeps each crafting recipe that
     * matches the input and assembles to the item. Non-crafting recipes are skipped.
     */
    private static List<RecipeHolder<?>> producers(
            RecipeManager recipes,
            ServerLevel level,
            CraftingInput input,
            Item result
    ) {
        return recipes.getRecipes().stream()
                .filter(holder -> holder.value() instanceof CraftingRecipe crafting
                        && crafting.matches(input, level)
                        && crafting.assemble(input).is(result))
                .toList();
    }

    private static boolean produces(
            RecipeManager recipes,
            ServerLevel level,
            CraftingInput input,
            Item result
    ) {
        // True when at least one recipe makes the result, so a match hidden behind another recipe
        // still counts.
        return !producers(recipes, level, input, result).isEmpty();
    }
}
