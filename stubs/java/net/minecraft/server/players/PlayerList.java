// Stand-in for the game's player list.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public final class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    /**
     * Only adds the player to the list, where the game's method also logs the player in and spawns
     * them.
     */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
    }
}
