/*
 * Registers the client renderers when renderer registration fires, at which point the registered
 * types can be read with get(). The normal and trapped chest block entity types both use
 * TimberChestRenderer. The one chest minecart entity type, shared by every wood variant, uses
 * TimberChestMinecartRenderer.
 */
package com.user.timberchests.client;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.client.renderer.TimberChestMinecartRenderer;
import com.user.timberchests.client.renderer.TimberChestRenderer;
import com.user.timberchests.registry.ModBlockEntities;
import com.user.timberchests.registry.ModEntityTypes;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = TimberChestsCommon.MOD_ID, value = Dist.CLIENT)
public final class TimberChestsClient {
    private TimberChestsClient() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.CHEST.get(), TimberChestRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.TRAPPED_CHEST.get(), TimberChestRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CHEST_MINECART.get(), TimberChestMinecartRenderer::new);
    }
}
