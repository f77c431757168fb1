/*
 * Checks each player's open menu every server tick. When that menu is a plain three-row chest menu
 * backed by a wood-themed chest vehicle, the player gets one identity message naming the wood. A
 * weak map remembers, per player, the menu last sent for, so the message goes out once per opened
 * menu. Any menu that does not qualify removes the player's entry, and clear empties the whole
 * map.
 */
package com.user.timberchests.network;

import com.user.timberchests.client.gui.ChestVehicleThemes;
import com.user.timberchests.entity.TimberChestMinecart;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.boat.ChestBoat;
import net.minecraft.world.entity.vehicle.boat.ChestRaft;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;

public final class ChestGuiVehicleObserver {
    /**
     * Weak keys and weakly referenced menus keep these entries from holding players or closed
     * menus in memory.
     */
    private static final WeakHashMap<ServerPlayer, WeakReference<AbstractContainerMenu>> SENT = new WeakHashMap<>();

    private ChestGuiVehicleObserver() {
    }

    public static void tick(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            observe(player);
        }
    }

    public static void clear() {
        SENT.clear();
    }

    public static void observe(ServerPlayer player) {
        AbstractContainerMenu menu = player.containerMenu;
        // Matches the exact class, so subclasses of ChestMenu are skipped.
        if (menu.getClass() != ChestMenu.class) {
            SENT.remove(player);
            return;
        }
        ChestMenu chest = (ChestMenu) menu;
        Container container = chest.getContainer();
        // The container must be an entity that is still in the world, in the player's level, and
        // the menu must have exactly 3 rows.
        if (!(container instanceof Entity vehicle) || vehicle.isRemoved() || vehicle.level() != player.level()
                || chest.getRowCount() != 3) {
            SENT.remove(player);
            return;
        }

        // Timber minecarts use their own variant id. Exact ChestBoat or ChestRaft classes map
        // their entity type key through boatWood. Any other vehicle gives null.
        String wood = container instanceof TimberChestMinecart minecart
                ? minecart.woodVariant().id()
                : vehicle.getClass() == ChestBoat.class || vehicle.getClass() == ChestRaft.class
                ? ChestVehicleThemes.boatWood(BuiltInRegistries.ENTITY_TYPE.getKey(vehicle.getType()).toString())
                : null;
        if (wood == null) {
            SENT.remove(player);
            return;
        }
        // Send only once per opened menu.
        WeakReference<AbstractContainerMenu> sentMenu = SENT.get(player);
        // If this same menu instance was already sent, stop; a newly opened menu, even for the
        // same cart, gets a fresh message.
        if (sentMenu != null && sentMenu.get() == menu) {
            return;
        }
        SENT.put(player, new WeakReference<>(menu));
        // Vehicle chests are always sent as untrapped with 3 rows.
        ChestGuiTransport.send(player, new ChestGuiIdentityPayload(chest.containerId, wood, false, 3));
    }
}
