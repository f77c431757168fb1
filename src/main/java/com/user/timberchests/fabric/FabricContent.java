/*
 * Creates and registers, through the vanilla built-in registries, a regular and a trapped chest
 * block per WoodVariant, with a block item for each and a chest minecart item per variant, plus
 * one block entity type per chest kind, one minecart entity type and a recipe serializer.
 * register() drives the whole sequence, and its fixed order matters: block entity types are built
 * from the blocks already registered, and minecart items receive the entity type field directly.
 * Results are kept in per-variant EnumMaps and static fields, then handed to TimberContent as
 * suppliers, while the getters below expose them to other Fabric classes.
 */
package com.user.timberchests.fabric;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.WoodVariant;
import com.user.timberchests.block.TimberChestBlock;
import com.user.timberchests.block.TimberTrappedChestBlock;
import com.user.timberchests.blockentity.TimberChestBlockEntity;
import com.user.timberchests.blockentity.TimberTrappedChestBlockEntity;
import com.user.timberchests.entity.TimberChestMinecart;
import com.user.timberchests.item.TimberChestMinecartItem;
import com.user.timberchests.recipe.WoodChestRecipe;
import com.user.timberchests.registry.RegistryRef;
import com.user.timberchests.registry.TimberContent;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class FabricContent {
    /**
     * EnumMaps keyed by variant and filled only by register(); their iteration follows the enum's
     * declaration order, so chests() and trappedChests() come out in that order.
     */
    private static final Map<WoodVariant, TimberChestBlock> CHESTS = new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, TimberTrappedChestBlock> TRAPPED_CHESTS = new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, BlockItem> CHEST_ITEMS = new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, BlockItem> TRAPPED_ITEMS = new EnumMap<>(WoodVariant.class);
    private static final Map<WoodVariant, TimberChestMinecartItem> MINECART_ITEMS = new EnumMap<>(WoodVariant.class);
    /**
     * These public static fields stay null until their register step runs; code that reads them
     * before then, rather than through a supplier, gets null.
     */
    public static BlockEntityType<TimberChestBlockEntity> CHEST_BLOCK_ENTITY;
    public static BlockEntityType<TimberTrappedChestBlockEntity> TRAPPED_CHEST_BLOCK_ENTITY;
    public static EntityType<TimberChestMinecart> CHEST_MINECART_ENTITY;
    public static RecipeSerializer<WoodChestRecipe> WOOD_CHEST_SERIALIZER;

    private FabricContent() {}

    /**
     * Steps run in dependency order: blocks, block entity types listing those blocks, the entity
     * type, items wrapping the blocks and taking the entity type, the serializer, and last the
     * suppliers for the shared code. Moving registerEntity after registerItems would pass null
     * into every minecart item.
     */
    public static void register() {
        registerBlocks();
        registerBlockEntities();
        registerEntity();
        registerItems();
        registerRecipeSerializer();
        bindCommonContent();
    }

    private static void registerBlocks() {
        for (WoodVariant variant : WoodVariant.values()) {
            Identifier regularId = TimberChestsCommon.id(variant.chestId(false));
            Identifier trappedId = TimberChestsCommon.id(variant.chestId(true));
            ResourceKey<Block> regularKey = ResourceKey.create(Registries.BLOCK, regularId);
            ResourceKey<Block> trappedKey = ResourceKey.create(Registries.BLOCK, trappedId);
            // The block entity type is registered only after all blocks, so each block gets a
            // supplier that reads CHEST_BLOCK_ENTITY when called instead of its current null
            // value.
            TimberChestBlock regular = new TimberChestBlock(variant, () -> CHEST_BLOCK_ENTITY, SoundEvents.CHEST_OPEN,
                    SoundEvents.CHEST_CLOSE, chestProperties(regularKey));
            TimberTrappedChestBlock trapped = new TimberTrappedChestBlock(variant,
                    () -> TRAPPED_CHEST_BLOCK_ENTITY, SoundEvents.CHEST_OPEN, SoundEvents.CHEST_CLOSE,
                    chestProperties(trappedKey));
            // Registry.register returns the object it stored, and that object is what the map
            // keeps.
            CHESTS.put(variant, Registry.register(BuiltInRegistries.BLOCK, regularKey, regular));
            TRAPPED_CHESTS.put(variant, Registry.register(BuiltInRegistries.BLOCK, trappedKey, trapped));
        }
    }

    /**
     * The caller passes the same key to setId and to Registry.register, so the properties carry
     * the block's registry id; strength sets both hardness and explosion resistance to 2.5.
     */
    private static BlockBehaviour.Properties chestProperties(ResourceKey<Block> key) {
        return BlockBehaviour.Properties.of()
                .setId(key)
                .mapColor(MapColor.WOOD)
                .strength(2.5F)
                .sound(SoundType.WOOD)
                .ignitedByLava();
    }

    private static void registerBlockEntities() {
        ResourceKey<BlockEntityType<?>> chestKey = ResourceKey.create(Registries.BLOCK_ENTITY_TYPE,
                TimberChestsCommon.id("chest"));
        ResourceKey<BlockEntityType<?>> trappedKey = ResourceKey.create(Registries.BLOCK_ENTITY_TYPE,
                TimberChestsCommon.id("trapped_chest"));
        // Each type accepts the blocks registered for its kind across all variants, so one block
        // entity type serves every wood; run before registerBlocks, the set would be empty.
        CHEST_BLOCK_ENTITY = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, chestKey,
                new BlockEntityType<>(TimberChestBlockEntity::new, Set.copyOf(CHESTS.values())));
        TRAPPED_CHEST_BLOCK_ENTITY = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, trappedKey,
                new BlockEntityType<>(TimberTrappedChestBlockEntity::new, Set.copyOf(TRAPPED_CHESTS.values())));
    }

    private static void registerEntity() {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE,
                TimberChestsCommon.id("chest_minecart"));
        // The hitbox is 0.98 wide and 0.7 high, and this single entity type is shared by every
        // variant's minecart item.
        CHEST_MINECART_ENTITY = Registry.register(BuiltInRegistries.ENTITY_TYPE, key,
                EntityType.Builder.<TimberChestMinecart>of(TimberChestMinecart::new, MobCategory.MISC)
                        .sized(0.98F, 0.7F)
                        .clientTrackingRange(8)
                        .build(key));
    }

    private static void registerItems() {
        for (WoodVariant variant : WoodVariant.values()) {
            ResourceKey<Item> regularKey = ResourceKey.create(Registries.ITEM,
                    TimberChestsCommon.id(variant.chestId(false)));
            ResourceKey<Item> trappedKey = ResourceKey.create(Registries.ITEM,
                    TimberChestsCommon.id(variant.chestId(true)));
            ResourceKey<Item> minecartKey = ResourceKey.create(Registries.ITEM,
                    TimberChestsCommon.id(variant.chestMinecartId()));
            // Chest and trapped chest items reuse their block's id and take the block's
            // translation key through useBlockDescriptionPrefix.
            CHEST_ITEMS.put(variant, Registry.register(BuiltInRegistries.ITEM, regularKey,
                    new BlockItem(CHESTS.get(variant), new Item.Properties()
                            .setId(regularKey)
                            .useBlockDescriptionPrefix())));
            TRAPPED_ITEMS.put(variant, Registry.register(BuiltInRegistries.ITEM, trappedKey,
                    new BlockItem(TRAPPED_CHESTS.get(variant), new Item.Properties()
                            .setId(trappedKey)
                            .useBlockDescriptionPrefix())));
            // Minecart items stack to one and get the entity type value directly, which is why
            // registerEntity must already have run.
            MINECART_ITEMS.put(variant, Registry.register(BuiltInRegistries.ITEM, minecartKey,
                    new TimberChestMinecartItem(variant, CHEST_MINECART_ENTITY,
                            new Item.Properties().setId(minecartKey).stacksTo(1))));
        }
    }

    private static void registerRecipeSerializer() {
        ResourceKey<RecipeSerializer<?>> key = ResourceKey.create(Registries.RECIPE_SERIALIZER,
                TimberChestsCommon.id("wood_chest"));
        // The map codec reads recipe data files and the stream codec carries recipes over the
        // network.
        WOOD_CHEST_SERIALIZER = Registry.register(
                BuiltInRegistries.RECIPE_SERIALIZER,
                key,
                new RecipeSerializer<>(WoodChestRecipe.MAP_CODEC, WoodChestRecipe.STREAM_CODEC));
    }

    /**
     * Each binding wraps a lambda that reads the map or field only when the supplier is called, so
     * the shared code sees the registered values.
     */
    private static void bindCommonContent() {
        for (WoodVariant variant : WoodVariant.values()) {
            TimberContent.bindBlock(variant,
                    RegistryRef.of(() -> CHESTS.get(variant)),
                    RegistryRef.of(() -> TRAPPED_CHESTS.get(variant)));
            TimberContent.bindItems(variant,
                    RegistryRef.of(() -> CHEST_ITEMS.get(variant)),
                    RegistryRef.of(() -> TRAPPED_ITEMS.get(variant)),
                    RegistryRef.of(() -> MINECART_ITEMS.get(variant)));
        }
        TimberContent.bindTypes(
                RegistryRef.of(() -> CHEST_BLOCK_ENTITY),
                RegistryRef.of(() -> TRAPPED_CHEST_BLOCK_ENTITY),
                RegistryRef.of(() -> CHEST_MINECART_ENTITY),
                RegistryRef.of(() -> WOOD_CHEST_SERIALIZER));
    }

    /**
     * These getters return what register() stored for the variant, or null if register() has not
     * run yet.
     */
    public static TimberChestBlock chest(WoodVariant variant) {
        return CHESTS.get(variant);
    }

    public static TimberTrappedChestBlock trappedChest(WoodVariant variant) {
        return TRAPPED_CHESTS.get(variant);
    }

    public static BlockItem chestItem(WoodVariant variant) {
        return CHEST_ITEMS.get(variant);
    }

    public static BlockItem trappedItem(WoodVariant variant) {
        return TRAPPED_ITEMS.get(variant);
    }

    public static TimberChestMinecartItem minecartItem(WoodVariant variant) {
        return MINECART_ITEMS.get(variant);
    }

    /**
     * Read-only views over the live maps: they reflect entries added later but reject writes.
     */
    public static Map<WoodVariant, TimberChestBlock> chests() {
        return Collections.unmodifiableMap(CHESTS);
    }

    public static Map<WoodVariant, TimberTrappedChestBlock> trappedChests() {
        return Collections.unmodifiableMap(TRAPPED_CHESTS);
    }
}
