// Stand-in for the game's synced data serializer.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
