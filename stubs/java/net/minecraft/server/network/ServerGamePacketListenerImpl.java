// Stand-in for the game's server side of a connection: payloads are encoded, decoded and handed to
// the joined client in process.
package net.minecraft.server.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.inventory.ChestMenu;

import org.jspecify.annotations.Nullable;

public final class ServerGamePacketListenerImpl {
    /**
     * The codecs of the payloads that the server may send, filled by the loader.
     */
    public static final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> CLIENTBOUND =
            new HashMap<>();
    private @Nullable ClientPacketListener client;

    public void connect(ClientPacketListener client) {
        this.client = client;
    }

    public boolean hasChannel(CustomPacketPayload.Type<?> type) {
        return client != null && client.receives(type);
    }

    @SuppressWarnings("unchecked")
    public void send(CustomPacketPayload payload) {
        var codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) CLIENTBOUND.get(payload.type());
        if (codec == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        if (client != null) {
            client.handle(codec.decode(buffer));
        }
    }

    public void openScreen(ChestMenu menu) {
        if (client != null) {
            client.openChestScreen(menu.containerId, menu.getRowCount());
        }
    }

    public void closeScreen() {
        if (client != null) {
            client.closeScreen();
        }
    }
}
