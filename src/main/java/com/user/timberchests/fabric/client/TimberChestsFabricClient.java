/*
 * Fabric client entry point that first sets up the chest GUI hooks, then binds renderers to the
 * mod's chest block entities and chest minecart entity, and logs once when registration is
 * complete.
 */
package com.user.timberchests.fabric.client;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.client.renderer.TimberChestMinecartRenderer;
import com.user.timberchests.fabric.FabricContent;
import com.user.timberchests.fabric.client.renderer.FabricTimberChestRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;

public final class TimberChestsFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        FabricChestGuiSupport.initialize();
        // Normal and trapped chest block entities share the same Fabric renderer; only the entity
        // type differs.
        BlockEntityRenderers.register(
                FabricContent.CHEST_BLOCK_ENTITY,
                FabricTimberChestRenderer::new);
        BlockEntityRenderers.register(
                FabricContent.TRAPPED_CHEST_BLOCK_ENTITY,
                FabricTimberChestRenderer::new);
        EntityRenderers.register(
                FabricContent.CHEST_MINECART_ENTITY,
                TimberChestMinecartRenderer::new);
        TimberChestsCommon.LOGGER.info(
                "Registered Fabric Timber chest and chest-minecart renderers");
    }
}
