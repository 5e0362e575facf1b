/*
 * Writes integer values as unsigned decimal text, sending each as a Chunk to the output under a
 * fixed prefix.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedWriter extends NumberWriter {
    public final OutputSink output;
    public final String prefix;

    public UnsignedWriter(OutputSink output, String prefix) {
        this.output = output;
        this.prefix = prefix;
        // Fails at construction if output.context is null.
        output.context.getClass();
    }

    /**
     * Masks to 8 bits, so byte −1 is written as "255"; shorts are masked the same way, so −1 gives
     * "65535".
     */
    @Override
    public void writeByte(byte b) {
        write(String.valueOf(b & 0xFF));
    }

    @Override
    public void writeShort(short shortValue) {
        write(String.valueOf(shortValue & 0xFFFF));
    }

    /**
     * int −1 becomes "4294967295", and writeLong does the same for 64 bits, giving
     * "18446744073709551615".
     */
    @Override
    public void writeInt(int intValue) {
        write(Integer.toUnsignedString(intValue));
    }

    @Override
    public void writeLong(long longValue) {
        String unsignedString = Long.toUnsignedString(longValue);
        Intrinsics.checkNotNullParameter(unsignedString, "s");
        Chunk value = new Chunk(unsignedString, false, null);
        output.send(prefix, value);
    }

    public final void write(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Chunk value = new Chunk(s, false, null);
        output.send(prefix, value);
    }
}
