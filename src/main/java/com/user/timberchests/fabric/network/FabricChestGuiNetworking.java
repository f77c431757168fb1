/*
 * Server-side setup for the chest GUI link. The vehicle observer is ticked at the end of each
 * server tick and cleared when the server stops. The identity payload is registered for
 * clientbound play, and the transport is given a send function that skips players whose client
 * cannot receive it.
 */
package com.user.timberchests.fabric.network;

import com.user.timberchests.network.ChestGuiIdentityPayload;
import com.user.timberchests.network.ChestGuiTransport;
import com.user.timberchests.network.ChestGuiVehicleObserver;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public final class FabricChestGuiNetworking {
    private FabricChestGuiNetworking() {
    }

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register(ChestGuiVehicleObserver::tick);
        ServerLifecycleEvents.SERVER_STOPPED.register(
                server -> ChestGuiVehicleObserver.clear());

        // Registering the codec here is what lets the send below encode the payload.
        PayloadTypeRegistry.clientboundPlay().register(
                ChestGuiIdentityPayload.TYPE,
                ChestGuiIdentityPayload.STREAM_CODEC);
        // Only send to clients that registered the payload channel
        ChestGuiTransport.initialize((player, identity) -> {
            if (ServerPlayNetworking.canSend(player, ChestGuiIdentityPayload.TYPE)) {
                ServerPlayNetworking.send(player, identity);
            }
        });
    }
}
