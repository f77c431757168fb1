// Stand-in for the game's container save helper.
package net.minecraft.world;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class ContainerHelper {
    private ContainerHelper() {
    }

    /**
     * Writes one child per non-empty slot, named by its index, holding only the item id and count.
     * The game writes a list of whole stacks, each tagged with its slot, so it keeps their
     * components.
     */
    public static void saveAllItems(ValueOutput output, List<ItemStack> items) {
        ValueOutput list = output.child("Items");
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack stack = items.get(slot);
            if (!stack.isEmpty()) {
                ValueOutput entry = list.child(String.valueOf(slot));
                entry.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
                entry.putInt("count", stack.getCount());
            }
        }
    }

    public static void loadAllItems(ValueInput input, List<ItemStack> items) {
        Collections.fill(items, ItemStack.EMPTY);
        input.child("Items").ifPresent(list -> {
            for (int slot = 0; slot < items.size(); slot++) {
                int index = slot;
                list.child(String.valueOf(slot)).ifPresent(entry -> items.set(index, new ItemStack(
                        BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.getStringOr("id", "air"))),
                        entry.getIntOr("count", 1))));
            }
        });
    }
}
