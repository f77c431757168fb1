/*
 * Fabric entry point that registers all content, checks it, hooks server start and chest GUI
 * networking, and then adds creative tab entries and dispenser behaviors that read the registered
 * items.
 */
package com.user.timberchests.fabric;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.WoodVariant;
import com.user.timberchests.fabric.network.FabricChestGuiNetworking;
import com.user.timberchests.item.TimberMinecartDispenseBehavior;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.DispenserBlock;

public final class TimberChestsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Registration comes first because every later step reads items or types that
        // FabricContent.register() fills.
        FabricContent.register();
        FabricRuntimeAudit.verifyRegistrations();
        ServerLifecycleEvents.SERVER_STARTED.register(FabricRuntimeAudit::onServerStarted);
        FabricChestGuiNetworking.initialize();
        registerCreativeTabs();
        registerDispenserBehaviors();
        TimberChestsCommon.LOGGER.info("Initialized Timber Chests for Fabric");
    }

    private static void registerCreativeTabs() {
        // Wood chests go right after the vanilla trapped chest, and minecarts after the vanilla
        // chest minecart in the tools tab; the lists are built each time the event fires.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)
                .register(output -> output.insertAfter(Items.TRAPPED_CHEST,
                        FabricCreativeInventory.functionalBlocks()));
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
                .register(output -> output.insertAfter(Items.CHEST_MINECART,
                        FabricCreativeInventory.transportation()));
    }

    private static void registerDispenserBehaviors() {
        // Each variant's minecart item gets its own behavior instance, sharing the one entity type
        // but carrying its own variant.
        for (WoodVariant variant : WoodVariant.values()) {
            DispenserBlock.registerBehavior(FabricContent.minecartItem(variant),
                    new TimberMinecartDispenseBehavior(FabricContent.CHEST_MINECART_ENTITY, variant));
        }
    }
}
