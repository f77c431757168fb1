/*
 * Connects the client chest GUI code to NeoForge events, on the client only. Theme resources
 * reload with the other client resources, and ChestGuiClient is initialized with the config
 * directory during client setup. Identity payloads from the server are handed to ChestGuiClient.
 * Each screen background render passes the screen to ChestThemeRenderer, closing any screen clears
 * ChestGuiClient, and every client tick advances it. A client-side /timberchests command is
 * registered too.
 */
package com.user.timberchests.client;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.client.gui.ChestGuiClient;
import com.user.timberchests.client.gui.ChestThemeRenderer;
import com.user.timberchests.client.gui.ChestThemeResources;
import com.user.timberchests.client.gui.TimberClientConfig;
import com.user.timberchests.network.ChestGuiIdentityPayload;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;

@EventBusSubscriber(modid = TimberChestsCommon.MOD_ID, value = Dist.CLIENT)
public final class NeoForgeChestGuiSupport {
    private NeoForgeChestGuiSupport() {
    }

    @SubscribeEvent
    public static void resources(AddClientReloadListenersEvent event) {
        event.addListener(ChestThemeResources.ID, new ChestThemeResources());
    }

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // Queued to run on the main thread after parallel setup finishes.
        event.enqueueWork(() -> ChestGuiClient.initialize(FMLPaths.CONFIGDIR.get()));
    }

    @SubscribeEvent
    public static void payloads(RegisterClientPayloadHandlersEvent event) {
        // The handler context is ignored; only the payload reaches ChestGuiClient.
        event.register(ChestGuiIdentityPayload.TYPE, (payload, context) ->
                ChestGuiClient.receive(payload));
    }

    @SubscribeEvent
    public static void background(ScreenEvent.Render.Background event) {
        // Fires for every screen, chest or not, and the screen is passed on as it is.
        ChestThemeRenderer.extract(event.getScreen(), event.getGuiGraphics());
    }

    @SubscribeEvent
    public static void closing(ScreenEvent.Closing event) {
        // Runs when any screen closes, not only chest screens.
        ChestGuiClient.clear();
    }

    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) {
        ChestGuiClient.tick();
    }

    @SubscribeEvent
    public static void commands(RegisterClientCommandsEvent event) {
        // Builds /timberchests settings, /timberchests gui vanilla or themed, and /timberchests
        // config reload. Style and reload messages come back through a callback and are sent to
        // the command source as success feedback, with the broadcast flag off.
        event.getDispatcher().register(Commands.literal(TimberChestsCommon.MOD_ID)
                .then(Commands.literal("settings").executes(command -> ChestGuiClient.openSettings()))
                .then(Commands.literal("gui")
                        .then(Commands.literal("vanilla").executes(command ->
                                ChestGuiClient.setStyle(TimberClientConfig.Style.VANILLA, message ->
                                        command.getSource().sendSuccess(() -> Component.literal(message), false))))
                        .then(Commands.literal("themed").executes(command ->
                                ChestGuiClient.setStyle(TimberClientConfig.Style.THEMED, message ->
                                        command.getSource().sendSuccess(() -> Component.literal(message), false)))))
                .then(Commands.literal("config").then(Commands.literal("reload").executes(command ->
                        ChestGuiClient.reload(message -> command.getSource()
                                .sendSuccess(() -> Component.literal(message), false))))));
    }
}
