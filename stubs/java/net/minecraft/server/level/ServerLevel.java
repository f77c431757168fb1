// Stand-in for the game's server level.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Does nothing here; the game dispatches the event to nearby listeners.
     */
    public void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }
}
