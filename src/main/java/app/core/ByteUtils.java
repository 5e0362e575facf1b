/*
 * Holds shared byte constants, a UTF-8 Charset and one zero-length byte array, both set once in
 * the static initializer. It also has a helper that folds a 64-bit value into an int hash.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtils {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        // Bounds check on the empty buffer.
        int length = EMPTY_BYTES.length;
        check: {
            InvalidDataException exception;
            if (length >= 0) {
                int limit = 0 - 0 + length;
                if (limit >= 0) {
                    if (limit <= Integer.MAX_VALUE) {
                        break check;
                    }
                    exception = InvalidDataException.sizeLimitExceeded();
                } else {
                    exception = InvalidDataException.truncated();
                }
            } else {
                exception = InvalidDataException.negativeSize();
            }
            throw new IllegalArgumentException(exception);
        }
    }

    /**
     * XORs the high 32 bits into the low 32 and keeps the low half, the same mixing as
     * Long.hashCode. For 0x100000002L that gives 1 ^ 2 = 3.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }
}
