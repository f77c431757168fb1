// Stand-in for the game's registry-aware byte buffer.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
