// Stand-in for the game's shapeless crafting recipe, read from its JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements CraftingRecipe {
    public static final MapCodec<ShapelessRecipe> MAP_CODEC = new MapCodec<>() {
        @Override
        public ShapelessRecipe decode(JsonObject fields) {
            List<Ingredient> ingredients = new ArrayList<>();
            for (JsonElement ingredient : fields.getAsJsonArray("ingredients")) {
                String id = ingredient.getAsString();
                ingredients.add(id.startsWith("#")
                        ? Ingredient.of(BuiltInRegistries.ITEM.getOrThrow(TagKey.create(Registries.ITEM, Identifier.parse(id.substring(1)))))
                        : Ingredient.of(List.of(item(id))));
            }
            JsonObject result = fields.getAsJsonObject("result");
            return new ShapelessRecipe(new ItemStack(item(result.get("id").getAsString()),
                    result.has("count") ? result.get("count").getAsInt() : 1), ingredients);
        }
    };
    private final ItemStack result;
    private final List<Ingredient> ingredients;

    public ShapelessRecipe(ItemStack result, List<Ingredient> ingredients) {
        this.result = result;
        this.ingredients = List.copyOf(ingredients);
    }

    private static Item item(String id) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item '" + id + "'");
        }
        return item;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        if (input.ingredientCount() != ingredients.size()) {
            return false;
        }
        // Each stack takes the first unused ingredient it fits, with no backtracking, unlike the
        // game, which solves a full matching of stacks to ingredients; where ingredients overlap,
        // such as a tag and one of its items, this stub can reject a grid the game accepts.
        List<Ingredient> remaining = new ArrayList<>(ingredients);
        for (int slot = 0; slot < input.size(); slot++) {
            ItemStack stack = input.getItem(slot);
            if (!stack.isEmpty() && !remaining.remove(remaining.stream().filter(ingredient -> ingredient.test(stack))
                    .findFirst().orElse(null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        return result.copy();
    }

    @Override
    public RecipeSerializer<ShapelessRecipe> getSerializer() {
        return RecipeSerializer.SHAPELESS_RECIPE;
    }
}
