// Stand-in for the game's recipe serializer: its JSON codec and stream codec.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class RecipeSerializer<T extends Recipe<?>> {
    /**
     * The stream codec is null in this stub, unlike the game's serializer, which also encodes
     * shapeless recipes for the network.
     */
    public static final RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = Registry.register(
            BuiltInRegistries.RECIPE_SERIALIZER, "crafting_shapeless", new RecipeSerializer<>(ShapelessRecipe.MAP_CODEC, null));
    private final MapCodec<T> codec;
    private final StreamCodec<RegistryFriendlyByteBuf, T> streamCodec;

    public RecipeSerializer(MapCodec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
        this.codec = codec;
        this.streamCodec = streamCodec;
    }

    public MapCodec<T> codec() {
        return codec;
    }

    public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() {
        return streamCodec;
    }
}
