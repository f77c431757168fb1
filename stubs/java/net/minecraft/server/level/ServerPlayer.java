// Stand-in for the game's server player: menus it opens show on its client.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /**
     * Only chest menus reach the connection here; the game sends an open-screen packet for every
     * menu.
     */
    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        OptionalInt id = super.openMenu(provider);
        if (id.isPresent() && containerMenu instanceof ChestMenu chest) {
            connection.openScreen(chest);
        }
        return id;
    }

    @Override
    public void closeContainer() {
        super.closeContainer();
        connection.closeScreen();
    }
}
