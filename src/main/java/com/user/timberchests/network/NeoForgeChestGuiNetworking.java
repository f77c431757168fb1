/*
 * Wires the chest GUI messages into NeoForge. It registers the payload for server-to-client play,
 * runs the vehicle observer after each server tick, clears it when the server stops, and installs
 * the transport.
 */
package com.user.timberchests.network;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class NeoForgeChestGuiNetworking {
    private NeoForgeChestGuiNetworking() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post tick) -> ChestGuiVehicleObserver.tick(tick.getServer()));
        // Clearing on stop drops entries left over from the finished server.
        NeoForge.EVENT_BUS.addListener((ServerStoppedEvent stopped) -> ChestGuiVehicleObserver.clear());
        event.registrar("chest-gui-1")
                .optional()
                .playToClient(ChestGuiIdentityPayload.TYPE, ChestGuiIdentityPayload.STREAM_CODEC);
        ChestGuiTransport.initialize((player, identity) -> {
            // Because the channel is optional, messages go only to clients that accepted it.
            if (player.connection.hasChannel(ChestGuiIdentityPayload.TYPE)) {
                PacketDistributor.sendToPlayer(player, identity);
            }
        });
    }
}
