/*
 * Runs self-checks for the Fabric side of the chest content and throws on the first check that
 * fails. verifyRegistrations compares the IDs that each wood variant's blocks, items and shared
 * types actually received with the expected IDs, and checks which block states a regular chest may
 * pair with. onServerStarted checks the creative-tab entry lists, then does a save/load round trip
 * of one chest block entity. It can optionally run the recipe audit and stop the server. Every
 * check goes through require, so any failure surfaces as an IllegalStateException to whatever
 * invoked the audit.
 */
package com.user.timberchests.fabric;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.WoodVariant;
import com.user.timberchests.blockentity.TimberChestBlockEntity;
import com.user.timberchests.recipe.RuntimeRecipeAudit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class FabricRuntimeAudit {
    /**
     * Only static members exist, so the private constructor keeps the class from being
     * instantiated.
     */
    private FabricRuntimeAudit() {
    }

    /**
     * Each check rebuilds the expected ID with TimberChestsCommon.id and compares it with the key
     * the registry holds for the object FabricContent returns, so a rename on either side fails
     * here.
     */
    public static void verifyRegistrations() {
        for (WoodVariant variant : WoodVariant.values()) {
            // Passing false to chestId gives the regular ID and true gives the trapped one, and
            // each block and its item are expected to share the same ID.
            require(TimberChestsCommon.id(variant.chestId(false)).equals(BuiltInRegistries.BLOCK.getKey(FabricContent.chest(variant))), variant + " regular block ID changed");
            require(TimberChestsCommon.id(variant.chestId(true)).equals(BuiltInRegistries.BLOCK.getKey(FabricContent.trappedChest(variant))), variant + " trapped block ID changed");
            require(TimberChestsCommon.id(variant.chestId(false)).equals(BuiltInRegistries.ITEM.getKey(FabricContent.chestItem(variant))), variant + " regular item ID changed");
            require(TimberChestsCommon.id(variant.chestId(true)).equals(BuiltInRegistries.ITEM.getKey(FabricContent.trappedItem(variant))), variant + " trapped item ID changed");
            require(TimberChestsCommon.id(variant.chestMinecartId()).equals(BuiltInRegistries.ITEM.getKey(FabricContent.minecartItem(variant))), variant + " minecart item ID changed");

            // isValid confirms the shared block entity type accepts the chest's default state.
            require(FabricContent.CHEST_BLOCK_ENTITY.isValid(FabricContent.chest(variant).defaultBlockState()),
                    variant + " regular block entity is invalid");
            require(FabricContent.TRAPPED_CHEST_BLOCK_ENTITY.isValid(FabricContent.trappedChest(variant).defaultBlockState()),
                    variant + " trapped block entity is invalid");
            // Only default states are tested: a regular chest must pair with its own variant but
            // refuse both the vanilla chest and its own trapped chest.
            require(FabricContent.chest(variant).chestCanConnectTo(FabricContent.chest(variant).defaultBlockState()),
                    variant + " regular chest cannot connect to itself");
            require(!FabricContent.chest(variant).chestCanConnectTo(Blocks.CHEST.defaultBlockState()),
                    variant + " regular chest connects to vanilla chest");
            require(!FabricContent.chest(variant).chestCanConnectTo(FabricContent.trappedChest(variant).defaultBlockState()),
                    variant + " regular chest connects to trapped chest");
        }
        // The block entity, entity and serializer types are shared by all variants, so they are
        // checked once, after the loop.
        require(TimberChestsCommon.id("chest").equals(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(FabricContent.CHEST_BLOCK_ENTITY)),
                "regular block entity ID changed");
        require(TimberChestsCommon.id("trapped_chest").equals(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(FabricContent.TRAPPED_CHEST_BLOCK_ENTITY)),
                "trapped block entity ID changed");
        require(TimberChestsCommon.id("chest_minecart").equals(BuiltInRegistries.ENTITY_TYPE.getKey(FabricContent.CHEST_MINECART_ENTITY)),
                "minecart entity ID changed");
        require(TimberChestsCommon.id("wood_chest").equals(BuiltInRegistries.RECIPE_SERIALIZER.getKey(FabricContent.WOOD_CHEST_SERIALIZER)),
                "recipe serializer ID changed");
        // Reached only when every require passed; the counts in this message are literal text, not
        // counted.
        TimberChestsCommon.LOGGER.info("Fabric registry audit passed for 22 blocks, 33 items, 2 block entities, 1 entity, and 1 serializer");
    }

    /**
     * The creative and persistence checks run first and throw on failure, so the recipe audit runs
     * only after both pass.
     */
    public static void onServerStarted(MinecraftServer server) {
        verifyCreativeEntries();
        verifyChestPersistence(server);
        // Optional recipe audit; the server shuts down once it has run.
        if (Boolean.getBoolean(RuntimeRecipeAudit.ENABLE_PROPERTY)) {
            RuntimeRecipeAudit.run(server);
            server.halt(false);
        }
    }

    private static void verifyCreativeEntries() {
        // Both the list size and the number of distinct items must match, so a repeated item fails
        // the check even when the total is still 22.
        require(FabricCreativeInventory.functionalBlocks().size() == 22
                        && FabricCreativeInventory.functionalBlocks().stream().map(ItemStack::getItem).distinct().count() == 22,
                "functional-block creative entries are incomplete or duplicated");
        // The same size-plus-distinct rule is applied to the transportation list, with 11 entries.
        require(FabricCreativeInventory.transportation().size() == 11
                        && FabricCreativeInventory.transportation().stream().map(ItemStack::getItem).distinct().count() == 11,
                "transportation creative entries are incomplete or duplicated");
        TimberChestsCommon.LOGGER.info("Fabric creative inventory audit passed for 22 chest and 11 minecart entries");
    }

    /**
     * Builds a spruce chest entity in memory at BlockPos.ZERO, outside any world, with a custom
     * name and 7 spruce planks in slot 0. It then checks that both survive saving and loading.
     */
    private static void verifyChestPersistence(MinecraftServer server) {
        BlockState state = FabricContent.chest(WoodVariant.SPRUCE).defaultBlockState();
        TimberChestBlockEntity original = new TimberChestBlockEntity(BlockPos.ZERO, state);
        ItemStack named = new ItemStack(FabricContent.chestItem(WoodVariant.SPRUCE));
        named.set(DataComponents.CUSTOM_NAME, Component.literal("Fabric full migration audit"));
        original.applyComponentsFromItemStack(named);
        original.setItem(0, new ItemStack(Items.SPRUCE_PLANKS, 7));

        // saveWithFullMetadata includes the type ID in the tag, and loadStatic uses that ID to
        // choose which block entity class to create.
        CompoundTag saved = original.saveWithFullMetadata(server.registryAccess());
        BlockEntity loaded = BlockEntity.loadStatic(BlockPos.ZERO, state, saved, server.registryAccess());
        // A null result from loadStatic also fails this instanceof test, so it is reported here
        // instead of failing at the cast.
        require(loaded instanceof TimberChestBlockEntity, "regular chest failed save/load through timberchests:chest");
        TimberChestBlockEntity chest = (TimberChestBlockEntity) loaded;
        require(chest.getItem(0).is(Items.SPRUCE_PLANKS) && chest.getItem(0).getCount() == 7,
                "regular chest inventory failed persistence");
        // Putting the literal first means a missing custom name gives false rather than a
        // NullPointerException.
        require(Component.literal("Fabric full migration audit").equals(chest.getCustomName()),
                "regular chest name failed persistence");
        TimberChestsCommon.LOGGER.info("Fabric stationary chest persistence audit passed");
    }

    /**
     * Nothing is logged or caught here, so the exception carries the prefixed message straight to
     * the caller.
     */
    private static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("Fabric Timber Chests audit failed: " + message);
        }
    }
}
