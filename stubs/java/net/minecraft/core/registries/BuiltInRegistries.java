// Stand-in for the game's built-in registries.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>(Registries.RECIPE_SERIALIZER);
    private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = Map.of(Registries.BLOCK, BLOCK, Registries.ITEM, ITEM,
            Registries.ENTITY_TYPE, ENTITY_TYPE, Registries.BLOCK_ENTITY_TYPE, BLOCK_ENTITY_TYPE,
            Registries.RECIPE_SERIALIZER, RECIPE_SERIALIZER);

    private BuiltInRegistries() {
    }

    /**
     * Only five registries exist in this stub, so other keys, such as the creative tab key, give
     * null, though the game has that registry built in.
     */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) BY_KEY.get(key);
    }
}
