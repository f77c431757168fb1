// Stand-in for the game's spawn reason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    COMMAND, DISPENSER, SPAWN_ITEM_USE
}
