// Stand-in for the game's byte buffer: var-ints, booleans and length-capped UTF-8 strings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[32];
    private int writerIndex;
    private int readerIndex;

    public void writeByte(int value) {
        if (writerIndex == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[writerIndex++] = (byte) value;
    }

    public int readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("No bytes left to read");
        }
        return data[readerIndex++];
    }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    public void writeBoolean(boolean value) {
        writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    /**
     * A string that is too long raises IllegalArgumentException here, where the game throws
     * netty's EncoderException.
     */
    public void writeUtf(String value, int maxLength) {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        for (byte b : bytes) {
            writeByte(b);
        }
    }

    /**
     * Bad lengths raise IllegalArgumentException here, where the game throws netty's
     * DecoderException.
     */
    public String readUtf(int maxLength) {
        int length = readVarInt();
        if (length > maxLength * 3 || readerIndex + length > writerIndex) {
            throw new IllegalArgumentException("The received encoded string buffer length is invalid: " + length);
        }
        String value = new String(data, readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
        }
        return value;
    }
}
