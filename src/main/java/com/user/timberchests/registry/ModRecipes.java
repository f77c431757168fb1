/*
 * Registers the serializer for WoodChestRecipe under "wood_chest". It is built from the recipe's
 * unit codecs, so every recipe of this type decodes to the shared singleton.
 */
package com.user.timberchests.registry;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.recipe.WoodChestRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModRecipes {
    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, TimberChestsCommon.MOD_ID);

    /**
     * The serializer is constructed only when the registry asks for the entry, after register has
     * attached SERIALIZERS to the bus.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<WoodChestRecipe>> WOOD_CHEST =
            SERIALIZERS.register("wood_chest", () -> new RecipeSerializer<>(
                    WoodChestRecipe.MAP_CODEC, WoodChestRecipe.STREAM_CODEC));

    private ModRecipes() {
    }

    public static void register(IEventBus modEventBus) {
        SERIALIZERS.register(modEventBus);
    }
}
