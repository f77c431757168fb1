/*
 * Builds the immutable item stack lists that the Fabric creative tab hooks insert, one stack per
 * registered item, in WoodVariant order.
 */
package com.user.timberchests.fabric;

import com.user.timberchests.WoodVariant;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

final class FabricCreativeInventory {
    private FabricCreativeInventory() {}

    /**
     * Pairs each variant's chest with its trapped chest, so two variants give chest A, trapped A,
     * chest B, trapped B.
     */
    static List<ItemStack> functionalBlocks() {
        List<ItemStack> entries = new ArrayList<>();
        for (WoodVariant variant : WoodVariant.values()) {
            entries.add(new ItemStack(FabricContent.chestItem(variant)));
            entries.add(new ItemStack(FabricContent.trappedItem(variant)));
        }
        return List.copyOf(entries);
    }

    static List<ItemStack> transportation() {
        List<ItemStack> entries = new ArrayList<>();
        for (WoodVariant variant : WoodVariant.values()) {
            entries.add(new ItemStack(FabricContent.minecartItem(variant)));
        }
        return List.copyOf(entries);
    }
}
