/*
 * Declares put, get and swap operations addressed by a long index over an opaque state object,
 * with shared static byte and char accessor instances.
 */
package app.core;

import java.util.List;

public abstract class ArrayAccessor {
    public static final ByteAccess byteAccess = new ByteAccess();
    public static final CharAccess charAccess = new CharAccess();

    public abstract void putValue(long index, Object state);

    public abstract List getValues(long index, Object state);

    public abstract void swapValues(long index, Object state, Object nameGenerator);
}
