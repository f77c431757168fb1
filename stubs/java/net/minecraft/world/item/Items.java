// Stand-in for the game's items that the jobs meet.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.ItemTags;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item OAK_PLANKS = register("oak_planks");
    public static final Item SPRUCE_PLANKS = register("spruce_planks");
    public static final Item BIRCH_PLANKS = register("birch_planks");
    public static final Item JUNGLE_PLANKS = register("jungle_planks");
    public static final Item ACACIA_PLANKS = register("acacia_planks");
    public static final Item CHERRY_PLANKS = register("cherry_planks");
    public static final Item DARK_OAK_PLANKS = register("dark_oak_planks");
    public static final Item PALE_OAK_PLANKS = register("pale_oak_planks");
    public static final Item MANGROVE_PLANKS = register("mangrove_planks");
    public static final Item BAMBOO_PLANKS = register("bamboo_planks");
    public static final Item CRIMSON_PLANKS = register("crimson_planks");
    public static final Item WARPED_PLANKS = register("warped_planks");
    public static final Item CHEST = register("chest");
    public static final Item TRAPPED_CHEST = register("trapped_chest");
    public static final Item TRIPWIRE_HOOK = register("tripwire_hook");
    public static final Item CRAFTING_TABLE = register("crafting_table");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item DIAMOND = register("diamond");
    public static final Item MINECART = register("minecart");
    public static final Item CHEST_MINECART = register("chest_minecart");
    public static final Item OAK_BOAT = register("oak_boat");
    public static final Item SPRUCE_BOAT = register("spruce_boat");
    public static final Item BIRCH_BOAT = register("birch_boat");
    public static final Item JUNGLE_BOAT = register("jungle_boat");
    public static final Item ACACIA_BOAT = register("acacia_boat");
    public static final Item CHERRY_BOAT = register("cherry_boat");
    public static final Item DARK_OAK_BOAT = register("dark_oak_boat");
    public static final Item PALE_OAK_BOAT = register("pale_oak_boat");
    public static final Item MANGROVE_BOAT = register("mangrove_boat");
    public static final Item BAMBOO_RAFT = register("bamboo_raft");
    public static final Item OAK_CHEST_BOAT = register("oak_chest_boat");
    public static final Item SPRUCE_CHEST_BOAT = register("spruce_chest_boat");
    public static final Item BIRCH_CHEST_BOAT = register("birch_chest_boat");
    public static final Item JUNGLE_CHEST_BOAT = register("jungle_chest_boat");
    public static final Item ACACIA_CHEST_BOAT = register("acacia_chest_boat");
    public static final Item CHERRY_CHEST_BOAT = register("cherry_chest_boat");
    public static final Item DARK_OAK_CHEST_BOAT = register("dark_oak_chest_boat");
    public static final Item PALE_OAK_CHEST_BOAT = register("pale_oak_chest_boat");
    public static final Item MANGROVE_CHEST_BOAT = register("mangrove_chest_boat");
    public static final Item BAMBOO_CHEST_RAFT = register("bamboo_chest_raft");

    static {
        // The planks tag is bound in code when this class loads; the game instead fills its tags
        // from data pack files.
        BuiltInRegistries.ITEM.bindTag(ItemTags.PLANKS, List.of(OAK_PLANKS, SPRUCE_PLANKS, BIRCH_PLANKS, JUNGLE_PLANKS,
                ACACIA_PLANKS, CHERRY_PLANKS, DARK_OAK_PLANKS, PALE_OAK_PLANKS, MANGROVE_PLANKS, BAMBOO_PLANKS,
                CRIMSON_PLANKS, WARPED_PLANKS));
    }

    private Items() {
    }

    /**
     * Every item here is a plain Item that stacks to 64. In the game, boats, rafts and minecarts
     * stack to 1, and chests, planks and the crafting table are block items.
     */
    private static Item register(String path) {
        return Registry.register(BuiltInRegistries.ITEM, path, new Item(new Item.Properties()));
    }
}
