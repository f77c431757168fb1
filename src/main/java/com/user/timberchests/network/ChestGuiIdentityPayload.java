/*
 * A server-to-client message that names the wood, the trapped flag and the row count for an open
 * chest menu, identified by its container id. The codec writes the four fields in order as a var
 * int, a string of at most 32 characters, a boolean and a var int. Decode must read them back in
 * that same order.
 */
package com.user.timberchests.network;

import com.user.timberchests.TimberChestsCommon;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ChestGuiIdentityPayload(int containerId, String woodVariant, boolean trapped, int rows) implements CustomPacketPayload {
    public static final Type<ChestGuiIdentityPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(TimberChestsCommon.MOD_ID, "chest_gui_identity"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ChestGuiIdentityPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public ChestGuiIdentityPayload decode(RegistryFriendlyByteBuf buffer) {
            // Reads the fields in encode's order; a wood string longer than 32 characters fails to
            // decode.
            return new ChestGuiIdentityPayload(buffer.readVarInt(), buffer.readUtf(32), buffer.readBoolean(), buffer.readVarInt());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, ChestGuiIdentityPayload payload) {
            buffer.writeVarInt(payload.containerId());
            // The same 32-character limit applies when writing, so a longer wood id cannot be
            // encoded.
            buffer.writeUtf(payload.woodVariant(), 32);
            buffer.writeBoolean(payload.trapped());
            buffer.writeVarInt(payload.rows());
        }
    };

    @Override
    public Type<ChestGuiIdentityPayload> type() {
        return TYPE;
    }
}
