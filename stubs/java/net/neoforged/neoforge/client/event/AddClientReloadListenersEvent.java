// Stand-in for NeoForge's client reload listener event.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class AddClientReloadListenersEvent extends Event implements IModBusEvent {
    /**
     * The id is ignored here; NeoForge keys listeners by it for ordering.
     */
    public void addListener(Identifier id, ResourceManagerReloadListener listener) {
        Minecraft.getInstance().getResourceManager().registerReloadListener(listener);
    }
}
