// Stand-in for the game's recipe-book slot display.
package net.minecraft.world.item.crafting.display;

import net.minecraft.world.item.Item;

public interface SlotDisplay {
    /**
     * Holds the item itself, not a holder as in the game.
     */
    record ItemSlotDisplay(Item item) implements SlotDisplay {
    }

    final class Empty implements SlotDisplay {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
