/*
 * Holds the function used to send chest GUI identity messages, so the observer can send them
 * without depending on the loader's networking code.
 */
package com.user.timberchests.network;

import java.util.Objects;
import java.util.function.BiConsumer;

import net.minecraft.server.level.ServerPlayer;

public final class ChestGuiTransport {
    /**
     * Until initialize is called, send does nothing.
     */
    private static BiConsumer<ServerPlayer, ChestGuiIdentityPayload> sender = (player, identity) -> {};

    private ChestGuiTransport() {
    }

    public static void initialize(BiConsumer<ServerPlayer, ChestGuiIdentityPayload> transport) {
        // A null transport is rejected with NullPointerException.
        sender = Objects.requireNonNull(transport);
    }

    public static void send(ServerPlayer player, ChestGuiIdentityPayload identity) {
        sender.accept(player, identity);
    }
}
