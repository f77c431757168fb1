/*
 * Connects the client side of the chest GUI feature to Fabric, with ChestGuiClient holding the
 * shared state that every hook here feeds or resets. Identity payloads from the server flow into
 * that state through the receiver. The state is ticked at the end of each client tick and cleared
 * on connection start, disconnect and whenever any screen is removed. Each initialised screen also
 * gets a background hook that lets ChestThemeRenderer draw its themed overlay. A client command
 * tree under the mod id exposes settings, GUI style switching and config reload.
 */
package com.user.timberchests.fabric.client;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.client.gui.ChestGuiClient;
import com.user.timberchests.client.gui.ChestThemeRenderer;
import com.user.timberchests.client.gui.ChestThemeResources;
import com.user.timberchests.client.gui.TimberClientConfig;
import com.user.timberchests.network.ChestGuiIdentityPayload;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;

public final class FabricChestGuiSupport {
    private FabricChestGuiSupport() {
    }

    public static void initialize() {
        // Theme resources are reloaded together with client resource packs, keyed by their own ID.
        ResourceLoader.get(PackType.CLIENT_RESOURCES).registerReloadListener(
                ChestThemeResources.ID,
                new ChestThemeResources());
        // Hands the loader's config directory to ChestGuiClient for its client-side settings.
        ChestGuiClient.initialize(FabricLoader.getInstance().getConfigDir());

        // The payload type here must be the same one the server registers for clientbound play, or
        // the receiver never fires.
        ClientPlayNetworking.registerGlobalReceiver(
                ChestGuiIdentityPayload.TYPE,
                (payload, context) -> ChestGuiClient.receive(payload));

        // Clearing on both connection start and disconnect keeps identity data from one server
        // session out of the next.
        ClientPlayConnectionEvents.INIT.register((listener, client) -> ChestGuiClient.clear());
        ClientPlayConnectionEvents.DISCONNECT.register((listener, client) -> ChestGuiClient.clear());
        ClientTickEvents.END_CLIENT_TICK.register(client -> ChestGuiClient.tick());

        // The per-screen hooks below are attached after each screen finishes init, so every screen
        // gets its own background and removal listener.
        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
            ScreenEvents.afterBackground(screen).register(
                    (current, graphics, mouseX, mouseY, delta) ->
                            ChestThemeRenderer.extract(current, graphics));
            // Closing any screen drops the client state, not just chest screens.
            ScreenEvents.remove(screen).register(removed -> ChestGuiClient.clear());
        });

        // Builds /<mod id> settings, /<mod id> gui vanilla|themed and /<mod id> config reload; the
        // style and reload commands pass a callback that echoes each message back to the player as
        // command feedback.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, context) ->
                dispatcher.register(ClientCommands.literal(TimberChestsCommon.MOD_ID)
                        .then(ClientCommands.literal("settings")
                                .executes(command -> ChestGuiClient.openSettings()))
                        .then(ClientCommands.literal("gui")
                                .then(ClientCommands.literal("vanilla")
                                        .executes(command -> ChestGuiClient.setStyle(
                                                TimberClientConfig.Style.VANILLA,
                                                message -> command.getSource().sendFeedback(
                                                        Component.literal(message)))))
                                .then(ClientCommands.literal("themed")
                                        .executes(command -> ChestGuiClient.setStyle(
                                                TimberClientConfig.Style.THEMED,
                                                message -> command.getSource().sendFeedback(
                                                        Component.literal(message))))))
                        .then(ClientCommands.literal("config")
                                .then(ClientCommands.literal("reload")
                                        .executes(command -> ChestGuiClient.reload(
                                                message -> command.getSource().sendFeedback(
                                                        Component.literal(message))))))));
    }
}
