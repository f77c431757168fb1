// Stand-in for the game's client side of a connection: payload receivers and the chest screen
// that an opened menu shows.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;

public final class ClientPacketListener {
    /**
     * The payload receivers, filled by the loader on the client.
     */
    public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> RECEIVERS = new HashMap<>();
    private final Minecraft minecraft;

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public boolean receives(CustomPacketPayload.Type<?> type) {
        return RECEIVERS.containsKey(type);
    }

    public void handle(CustomPacketPayload payload) {
        RECEIVERS.get(payload.type()).accept(payload);
    }

    public void openChestScreen(int containerId, int rows) {
        minecraft.setScreen(new ContainerScreen(new ChestMenu(containerId, null, new SimpleContainer(rows * 9), rows),
                Component.literal("Chest")));
    }

    public void closeScreen() {
        minecraft.setScreen(null);
    }
}
