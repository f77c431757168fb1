/*
 * Replaces recipe JSONs while NeoForge builds recipes: each chest-boat mapping from
 * VehicleRecipeMappings, plus the chest minecart and trapped chest recipes, gets a generated
 * two-ingredient shapeless recipe. Each Mapping's item suppliers are read only when its JSON is
 * built.
 */
package com.user.timberchests.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.user.timberchests.recipe.VehicleRecipeMappings.Mapping;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;

public final class ChestBoatRecipeOverrides {
    private ChestBoatRecipeOverrides() {
    }

    public static void modifyRecipes(final ModifyRecipeJsonsEvent event) {
        VehicleRecipeMappings.CHEST_BOATS.forEach(mapping ->
                event.getRecipeJsons().put(mapping.recipeId(), recipeJson(mapping)));

        // The trapped chest reuses the Mapping shape, with the tripwire hook in the vehicle slot.
        Mapping vanillaMinecart = exact("chest_minecart", Items.MINECART, Items.CHEST, Items.CHEST_MINECART);
        event.getRecipeJsons().put(vanillaMinecart.recipeId(), recipeJson(vanillaMinecart));

        Mapping vanillaTrappedChest = exact("trapped_chest", Items.TRIPWIRE_HOOK, Items.CHEST, Items.TRAPPED_CHEST);
        event.getRecipeJsons().put(vanillaTrappedChest.recipeId(), recipeJson(vanillaTrappedChest));
    }

    /**
     * Wraps fixed items in constant suppliers and puts the id in the default namespace, so
     * "trapped_chest" becomes minecraft:trapped_chest.
     */
    private static Mapping exact(final String recipeId, final Item vehicle, final Item chest, final Item result) {
        return new Mapping(Identifier.withDefaultNamespace(recipeId), () -> vehicle, () -> chest, () -> result);
    }

    /**
     * Ingredients are registry-id strings, chest first, e.g.
     * ["minecraft:chest","minecraft:minecart"] giving minecraft:chest_minecart. Every generated
     * recipe shares the "chest_boat" group.
     */
    private static JsonObject recipeJson(final Mapping mapping) {
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shapeless");
        recipe.addProperty("group", "chest_boat");
        JsonArray ingredients = new JsonArray();
        ingredients.add(BuiltInRegistries.ITEM.getKey(mapping.chest().get()).toString());
        ingredients.add(BuiltInRegistries.ITEM.getKey(mapping.vehicle().get()).toString());
        recipe.add("ingredients", ingredients);
        JsonObject result = new JsonObject();
        result.addProperty("id", BuiltInRegistries.ITEM.getKey(mapping.result().get()).toString());
        recipe.add("result", result);
        return recipe;
    }
}
