// Stand-in for the game's integrated server: one level, players, recipes, ticks and the loaders'
// lifecycle events.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager;
    private boolean running = true;

    /**
     * Loads the recipes of the data packs, given bottom first as classpath folders.
     */
    public MinecraftServer(List<String> dataPacks) {
        this.recipeManager = RecipeManager.load(dataPacks);
    }

    public void start() {
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(this));
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void tickServer() {
        if (running) {
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        }
    }

    /**
     * The flag is ignored and the stop events fire at once here; the game's halt only marks the
     * server as stopping, and waits for its thread when asked.
     */
    public void halt(boolean waitForShutdown) {
        if (running) {
            running = false;
            NeoForge.EVENT_BUS.post(new ServerStoppedEvent(this));
            ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILT_IN;
    }
}
