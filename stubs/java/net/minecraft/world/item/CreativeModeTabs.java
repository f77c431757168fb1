// Stand-in for the game's creative tabs, each with the vanilla entries that the jobs meet.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = key("functional_blocks");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");
    private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new LinkedHashMap<>();

    private CreativeModeTabs() {
    }

    private static ResourceKey<CreativeModeTab> key(String path) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(path));
    }

    public static Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs() {
        return TABS;
    }

    /**
     * Fills each tab with its vanilla items; the loader then adds its entries to the same lists.
     */
    public static void buildVanillaContents() {
        TABS.clear();
        for (var entry : Map.of(FUNCTIONAL_BLOCKS, List.of(Items.CRAFTING_TABLE, Items.CHEST, Items.TRAPPED_CHEST),
                TOOLS_AND_UTILITIES, List.of(Items.MINECART, Items.CHEST_MINECART, Items.OAK_BOAT)).entrySet()) {
            CreativeModeTab tab = new CreativeModeTab();
            entry.getValue().forEach(item -> tab.getDisplayItems().add(new ItemStack(item)));
            TABS.put(entry.getKey(), tab);
        }
    }
}
