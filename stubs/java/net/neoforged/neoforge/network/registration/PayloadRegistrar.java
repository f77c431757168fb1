// Stand-in for NeoForge's payload registrar: the codecs of server-to-client payloads.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class PayloadRegistrar {
    /**
     * Does nothing here, while NeoForge marks later payloads as optional for connections.
     */
    public PayloadRegistrar optional() {
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        ServerGamePacketListenerImpl.CLIENTBOUND.put(type, codec);
        return this;
    }
}
