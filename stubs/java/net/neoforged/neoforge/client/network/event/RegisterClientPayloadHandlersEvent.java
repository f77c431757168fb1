// Stand-in for NeoForge's client payload handler registration.
package net.neoforged.neoforge.client.network.event;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class RegisterClientPayloadHandlersEvent extends Event implements IModBusEvent {
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        // This context has none of NeoForge's methods, such as player or enqueueWork.
        IPayloadContext context = new IPayloadContext() {
        };
        ClientPacketListener.RECEIVERS.put(type, payload -> handler.handle((T) payload, context));
    }
}
