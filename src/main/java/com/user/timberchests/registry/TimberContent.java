/*
 * Gives the rest of the code one place to reach each variant's chest blocks and items and the
 * shared block entity, entity and serializer types. It holds the references bound by the loader
 * code and returns them on request. Calls must happen in order: bindBlock, bindItems and bindTypes
 * store references, and every getter throws IllegalStateException naming the missing entry if it
 * runs before the matching bind. The getters return the reference itself, so the registry object
 * behind it is resolved only when the caller calls get.
 */
package com.user.timberchests.registry;

import com.user.timberchests.WoodVariant;
import com.user.timberchests.block.TimberChestBlock;
import com.user.timberchests.block.TimberTrappedChestBlock;
import com.user.timberchests.blockentity.TimberChestBlockEntity;
import com.user.timberchests.blockentity.TimberTrappedChestBlockEntity;
import com.user.timberchests.entity.TimberChestMinecart;
import com.user.timberchests.recipe.WoodChestRecipe;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class TimberContent {
    /**
     * Per-variant maps start empty; a variant with no binding reads as null, which the required
     * helpers turn into an exception.
     */
    private static final Map<WoodVariant, RegistryRef<? extends TimberChestBlock>> CHEST_BLOCKS =
            new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, RegistryRef<? extends TimberTrappedChestBlock>> TRAPPED_BLOCKS =
            new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, RegistryRef<? extends Item>> CHEST_ITEMS =
            new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, RegistryRef<? extends Item>> TRAPPED_ITEMS =
            new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, RegistryRef<? extends Item>> MINECART_ITEMS =
            new EnumMap<>(WoodVariant.class);

    /**
     * Null until bindTypes runs.
     */
    private static RegistryRef<BlockEntityType<TimberChestBlockEntity>> chestBlockEntity;
    private static RegistryRef<BlockEntityType<TimberTrappedChestBlockEntity>> trappedBlockEntity;
    private static RegistryRef<EntityType<TimberChestMinecart>> chestMinecartEntity;
    private static RegistryRef<RecipeSerializer<WoodChestRecipe>> woodChestSerializer;

    private TimberContent() {
    }

    /**
     * Binding a variant again replaces the earlier references, since put overwrites.
     */
    public static void bindBlock(
            WoodVariant variant,
            RegistryRef<? extends TimberChestBlock> regular,
            RegistryRef<? extends TimberTrappedChestBlock> trapped) {
        CHEST_BLOCKS.put(variant, regular);
        TRAPPED_BLOCKS.put(variant, trapped);
    }

    public static void bindItems(
            WoodVariant variant,
            RegistryRef<? extends Item> regular,
            RegistryRef<? extends Item> trapped,
            RegistryRef<? extends Item> minecart) {
        CHEST_ITEMS.put(variant, regular);
        TRAPPED_ITEMS.put(variant, trapped);
        MINECART_ITEMS.put(variant, minecart);
    }

    /**
     * Sets all four shared types in one call; passing null for one leaves its getter throwing.
     */
    public static void bindTypes(
            RegistryRef<BlockEntityType<TimberChestBlockEntity>> regular,
            RegistryRef<BlockEntityType<TimberTrappedChestBlockEntity>> trapped,
            RegistryRef<EntityType<TimberChestMinecart>> minecart,
            RegistryRef<RecipeSerializer<WoodChestRecipe>> serializer) {
        chestBlockEntity = regular;
        trappedBlockEntity = trapped;
        chestMinecartEntity = minecart;
        woodChestSerializer = serializer;
    }

    public static RegistryRef<? extends TimberChestBlock> chestBlock(WoodVariant variant) {
        return required(CHEST_BLOCKS.get(variant), "chest block", variant);
    }

    public static RegistryRef<? extends TimberTrappedChestBlock> trappedBlock(WoodVariant variant) {
        return required(TRAPPED_BLOCKS.get(variant), "trapped block", variant);
    }

    public static RegistryRef<? extends Item> chestItem(WoodVariant variant) {
        return required(CHEST_ITEMS.get(variant), "chest item", variant);
    }

    public static RegistryRef<? extends Item> trappedItem(WoodVariant variant) {
        return required(TRAPPED_ITEMS.get(variant), "trapped item", variant);
    }

    public static RegistryRef<? extends Item> chestMinecartItem(WoodVariant variant) {
        return required(MINECART_ITEMS.get(variant), "minecart item", variant);
    }

    public static RegistryRef<BlockEntityType<TimberChestBlockEntity>> chestBlockEntity() {
        return required(chestBlockEntity, "chest block entity");
    }

    public static RegistryRef<BlockEntityType<TimberTrappedChestBlockEntity>> trappedBlockEntity() {
        return required(trappedBlockEntity, "trapped block entity");
    }

    public static RegistryRef<EntityType<TimberChestMinecart>> chestMinecartEntity() {
        return required(chestMinecartEntity, "chest minecart entity");
    }

    public static RegistryRef<RecipeSerializer<WoodChestRecipe>> woodChestSerializer() {
        return required(woodChestSerializer, "wood chest serializer");
    }

    /**
     * For example, an unset serializer produces "Timber Chests loader did not bind wood chest
     * serializer".
     */
    private static <T> T required(T value, String name) {
        if (value == null) {
            throw new IllegalStateException("Timber Chests loader did not bind " + name);
        }
        return value;
    }

    /**
     * Same check, but the message also carries variant.id() to show which variant is missing.
     */
    private static <T> T required(T value, String name, WoodVariant variant) {
        if (value == null) {
            throw new IllegalStateException("Timber Chests loader did not bind " + variant.id() + " " + name);
        }
        return value;
    }
}
