// Stand-in for the game's recipe manager: reads the recipe JSON of the data packs, lets NeoForge
// change it, decodes each through its type's serializer and finds the first match.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;

import org.slf4j.Logger;

public final class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final List<RecipeHolder<?>> recipes;

    private RecipeManager(List<RecipeHolder<?>> recipes) {
        this.recipes = recipes;
    }

    public static RecipeManager load(List<String> dataPacks) {
        Map<Identifier, JsonElement> jsons = new TreeMap<>(Comparator.comparing(Identifier::toString));
        try {
            for (String pack : dataPacks) {
                for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources(pack + "data"))) {
                    // Only data packs in plain folders are read in this stub; a pack packed inside
                    // a jar gives a jar URL and is skipped, which the game's resource loading does
                    // not do.
                    if (url.getProtocol().equals("file")) {
                        readRecipes(Path.of(url.toURI()), jsons);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not read data packs", e);
        }
        NeoForge.EVENT_BUS.post(new ModifyRecipeJsonsEvent(jsons));
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        jsons.forEach((id, json) -> {
            try {
                String type = json.getAsJsonObject().get("type").getAsString();
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(type));
                if (serializer == null) {
                    throw new IllegalArgumentException("Unknown recipe serializer " + type);
                }
                recipes.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, id),
                        serializer.codec().decode(json.getAsJsonObject())));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}: {}", id, e.getMessage());
            }
        });
        return new RecipeManager(List.copyOf(recipes));
    }

    private static void readRecipes(Path data, Map<Identifier, JsonElement> into) throws IOException {
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".json")).toList()) {
                Path relative = data.relativize(file);
                // Only files straight under the recipe folder are read in this stub, while the
                // game also loads recipes from subfolders and keeps the folder path in the id.
                if (relative.getNameCount() == 3 && relative.getName(1).toString().equals("recipe")) {
                    String name = relative.getName(2).toString();
                    into.put(Identifier.fromNamespaceAndPath(relative.getName(0).toString(),
                            name.substring(0, name.length() - 5)), JsonParser.parseString(Files.readString(file)));
                }
            }
        }
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return recipes;
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type,
            I input, Level level) {
        for (RecipeHolder<?> holder : recipes) {
            if (type.recipeClass().isInstance(holder.value()) && ((T) holder.value()).matches(input, level)) {
                return Optional.of((RecipeHolder<T>) holder);
            }
        }
        return Optional.empty();
    }
}
