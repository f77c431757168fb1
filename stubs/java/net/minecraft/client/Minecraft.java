// Stand-in for the game client: the current screen, the connection to the integrated server,
// resources, ticks, and the loaders' client events.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public @Nullable Screen screen;
    private final ResourceManager resourceManager = new ResourceManager();
    private @Nullable ClientPacketListener connection;
    private @Nullable ServerGamePacketListenerImpl server;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(@Nullable Screen next) {
        Screen previous = screen;
        if (previous != null) {
            NeoForge.EVENT_BUS.post(new ScreenEvent.Closing(previous));
            previous.removed();
            ScreenEvents.remove(previous).invoker().onRemove(previous);
        }
        // A null screen stays null, where the game opens the title screen when no world is loaded.
        screen = next;
        if (next != null) {
            // Every screen is sized 320 by 240, where the game uses the window's scaled size.
            next.init(this, 320, 240);
        }
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public void reloadResourcePacks() {
        resourceManager.reload();
    }

    public void join(ServerGamePacketListenerImpl server) {
        this.server = server;
        connection = new ClientPacketListener(this);
        server.connect(connection);
        ClientPlayConnectionEvents.INIT.invoker().onPlayInit(connection, this);
    }

    public void disconnect() {
        if (connection != null) {
            server.connect(null);
            ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, this);
            connection = null;
        }
        setScreen(null);
    }
}
