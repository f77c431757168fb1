// Stand-in for Fabric's creative tab entries.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.Collection;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record FabricCreativeModeTabOutput(List<ItemStack> entries) {
    /**
     * Inserts the stacks right after the last entry of that item, or at the end when it has none.
     */
    public void insertAfter(Item after, Collection<ItemStack> stacks) {
        int index = entries.size();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).is(after)) {
                index = i + 1;
            }
        }
        entries.addAll(index, stacks);
    }
}
