/*
 * Wires the mod into NeoForge. The constructor first fills the shared TimberContent table with
 * this platform's registry handles, then registers the deferred registries and mod-bus listeners
 * for networking, creative tabs, common setup and a built-in data pack. Recipe overrides listen on
 * the game bus, and the runtime audit is attached only when its system property is set. Dispenser
 * behaviors wait for common setup, once the items exist.
 */
package com.user.timberchests;

import com.mojang.logging.LogUtils;
import com.user.timberchests.item.TimberMinecartDispenseBehavior;
import com.user.timberchests.network.NeoForgeChestGuiNetworking;
import com.user.timberchests.recipe.ChestBoatRecipeOverrides;
import com.user.timberchests.recipe.NeoForgeRuntimeAudit;
import com.user.timberchests.recipe.RuntimeRecipeAudit;
import com.user.timberchests.registry.ModBlockEntities;
import com.user.timberchests.registry.ModBlocks;
import com.user.timberchests.registry.ModEntityTypes;
import com.user.timberchests.registry.ModItems;
import com.user.timberchests.registry.ModRecipes;
import com.user.timberchests.registry.RegistryRef;
import com.user.timberchests.registry.TimberContent;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.slf4j.Logger;

@Mod(TimberChestsCommon.MOD_ID)
public final class TimberChests {
    /**
     * Same value as TimberChestsCommon.MOD_ID, so the annotation and runtime code agree on the
     * namespace.
     */
    public static final String MOD_ID = TimberChestsCommon.MOD_ID;
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * bindCommonContent runs before any registry is attached, so code that reads TimberContent,
     * such as the TimberChestBlockEntity constructor, finds its handles bound.
     */
    public TimberChests(IEventBus modEventBus) {
        bindCommonContent();
        ModBlocks.register(modEventBus);
        ModEntityTypes.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModRecipes.register(modEventBus);
        modEventBus.addListener(NeoForgeChestGuiNetworking::register);
        modEventBus.addListener(TimberChests::addCreativeTabContents);
        modEventBus.addListener(TimberChests::commonSetup);
        modEventBus.addListener(TimberChests::addPackFinders);
        // This listener goes on the game bus, unlike the mod-bus listeners above.
        NeoForge.EVENT_BUS.addListener(ChestBoatRecipeOverrides::modifyRecipes);
        // The audit halts the server once it has passed, so it runs only when asked for.
        if (Boolean.getBoolean(RuntimeRecipeAudit.ENABLE_PROPERTY)) {
            NeoForge.EVENT_BUS.addListener(NeoForgeRuntimeAudit::run);
        }
    }

    /**
     * Adds the mod's bundled server-data pack at the timberchests_recipe_overrides path. The true
     * flag keeps it always active, and Position.TOP places it above other packs, so its files win
     * where they overlap.
     */
    private static void addPackFinders(AddPackFindersEvent event) {
        event.addPackFinders(Identifier.fromNamespaceAndPath(MOD_ID, "timberchests_recipe_overrides"),
                PackType.SERVER_DATA, Component.literal("Timber Chests exact recipe overrides"),
                PackSource.BUILT_IN, true, Pack.Position.TOP);
    }

    /**
     * For each variant, binds the chest and trapped chest blocks and the chest, trapped chest and
     * chest minecart items. The block entity, entity and recipe types are shared by all variants
     * and bound once after the loop. Only holders are passed here, and none is read with get().
     */
    private static void bindCommonContent() {
        for (WoodVariant variant : WoodVariant.values()) {
            TimberContent.bindBlock(
                    variant,
                    RegistryRef.of(ModBlocks.chest(variant)),
                    RegistryRef.of(ModBlocks.trappedChest(variant)));
            TimberContent.bindItems(
                    variant,
                    RegistryRef.of(ModItems.chest(variant)),
                    RegistryRef.of(ModItems.trappedChest(variant)),
                    RegistryRef.of(ModItems.chestMinecart(variant)));
        }
        TimberContent.bindTypes(
                RegistryRef.of(ModBlockEntities.CHEST),
                RegistryRef.of(ModBlockEntities.TRAPPED_CHEST),
                RegistryRef.of(ModEntityTypes.CHEST_MINECART),
                RegistryRef.of(ModRecipes.WOOD_CHEST));
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork moves the loop to the main thread after parallel setup, because the
        // dispenser behavior table is shared game state; by then the items can be read with get().
        event.enqueueWork(() -> {
            for (WoodVariant variant : WoodVariant.values()) {
                // Each variant's minecart item gets its own behavior, which carries the one shared
                // minecart entity type plus that variant.
                DispenserBlock.registerBehavior(ModItems.chestMinecart(variant).get(),
                        new TimberMinecartDispenseBehavior(ModEntityTypes.CHEST_MINECART.get(), variant));
            }
        });
    }

    /**
     * Chests and trapped chests go into Functional Blocks, interleaved in enum order (spruce
     * chest, spruce trapped chest, birch chest, and so on). Chest minecarts go into Tools and
     * Utilities.
     */
    private static void addCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            for (WoodVariant variant : WoodVariant.values()) {
                event.accept(ModItems.chest(variant));
                event.accept(ModItems.trappedChest(variant));
            }
        }
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            for (WoodVariant variant : WoodVariant.values()) {
                event.accept(ModItems.chestMinecart(variant));
            }
        }
    }
}
