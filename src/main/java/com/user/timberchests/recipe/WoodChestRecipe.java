/*
 * Defines one shared crafting recipe that turns eight planks around an empty centre of a 3x3 grid
 * into a chest. matches accepts any mix of items in the planks tag. assemble then picks the
 * result: the matching variant's chest when all eight planks are the same item and that item is a
 * variant's planks, otherwise the plain chest. The codecs carry no data and always yield the
 * singleton, and the serializer comes from TimberContent. placementInfo and display describe the
 * same ring shape for the recipe book.
 */
package com.user.timberchests.recipe;

import com.mojang.serialization.MapCodec;
import com.user.timberchests.WoodVariant;
import com.user.timberchests.registry.TimberContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class WoodChestRecipe implements CraftingRecipe {
    /**
     * The only instance, since the constructor is private and both codecs resolve to it.
     */
    public static final WoodChestRecipe INSTANCE = new WoodChestRecipe();
    /**
     * Unit codecs write nothing and decode back to INSTANCE.
     */
    public static final MapCodec<WoodChestRecipe> MAP_CODEC = MapCodec.unit(INSTANCE);
    public static final StreamCodec<RegistryFriendlyByteBuf, WoodChestRecipe> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    private WoodChestRecipe() {
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Requires exactly a 3x3 grid with eight filled slots and an empty centre (column 1, row
        // 1), which together force all eight outer slots to be occupied.
        if (input.width() != 3 || input.height() != 3 || input.ingredientCount() != 8 || !input.getItem(1, 1).isEmpty()) {
            return false;
        }

        // Slot 4 is the centre in row-major order (row 1 * 3 + column 1); every other slot must
        // hold an item in the planks tag, so mixed species still match.
        for (int slot = 0; slot < input.size(); slot++) {
            if (slot != 4 && !input.getItem(slot).is(ItemTags.PLANKS)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        // Repeats the size check because assemble can be reached without a prior matches call.
        if (input.width() != 3 || input.height() != 3) {
            return ItemStack.EMPTY;
        }

        // Slot 0 (top-left) is the reference; for example, seven spruce planks plus one birch
        // plank stops at the birch slot and yields a plain chest.
        Item first = input.getItem(0).getItem();
        for (int slot = 0; slot < input.size(); slot++) {
            if (slot != 4 && !input.getItem(slot).is(first)) {
                return new ItemStack(Items.CHEST);
            }
        }

        // A null variant means the planks are uniform but belong to no variant, which also falls
        // back to the plain chest.
        WoodVariant variant = variantFor(first);
        return variant == null ? new ItemStack(Items.CHEST) : new ItemStack(TimberContent.chestItem(variant).get());
    }

    public boolean showNotification() {
        return true;
    }

    public String group() {
        return "wooden_chest";
    }

    public RecipeSerializer<WoodChestRecipe> getSerializer() {
        return TimberContent.woodChestSerializer().get();
    }

    public CraftingBookCategory category() {
        return CraftingBookCategory.MISC;
    }

    public PlacementInfo placementInfo() {
        // Builds the ingredient from the planks tag's contents; getOrThrow throws if the tag is
        // not present in the item registry.
        Ingredient planks = Ingredient.of(BuiltInRegistries.ITEM.getOrThrow(ItemTags.PLANKS));
        // Nine row-major entries with Optional.empty for the centre, mirroring the shape that
        // matches checks.
        return PlacementInfo.createFromOptionals(List.of(
                Optional.of(planks), Optional.of(planks), Optional.of(planks),
                Optional.of(planks), Optional.empty(), Optional.of(planks),
                Optional.of(planks), Optional.of(planks), Optional.of(planks)));
    }

    /**
     * Shows oak planks making the plain chest first, then one entry per variant in enum order.
     */
    public List<RecipeDisplay> display() {
        List<RecipeDisplay> displays = new ArrayList<>();
        displays.add(displayFor(Items.OAK_PLANKS, Items.CHEST));
        for (WoodVariant variant : WoodVariant.values()) {
            displays.add(displayFor(variant.planks(), TimberContent.chestItem(variant).get()));
        }
        return displays;
    }

    private static RecipeDisplay displayFor(Item plank, Item result) {
        SlotDisplay plankDisplay = new SlotDisplay.ItemSlotDisplay(plank);
        // A 3x3 shaped display with an empty centre and the crafting table as the required
        // station.
        return new ShapedCraftingRecipeDisplay(
                3, 3,
                List.of(plankDisplay, plankDisplay, plankDisplay,
                        plankDisplay, SlotDisplay.Empty.INSTANCE, plankDisplay,
                        plankDisplay, plankDisplay, plankDisplay),
                new SlotDisplay.ItemSlotDisplay(result),
                new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE));
    }

    /**
     * Linear scan comparing by identity; returns the first variant whose planks item is the
     * argument, or null if none is.
     */
    public static @Nullable WoodVariant variantFor(Item planks) {
        for (WoodVariant variant : WoodVariant.values()) {
            if (planks == variant.planks()) {
                return variant;
            }
        }
        return null;
    }
}
