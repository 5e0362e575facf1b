/*
 * Gives one iteration interface over four kinds of source, chosen by kind: an Iterable, a
 * WrapperIterator over this object, a ready Iterator, or a String.
 */
package app.core;

import java.util.Iterator;

public final class IterableWrapper implements IterableSource {
    public final int kind;
    public final Object source;

    public IterableWrapper(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((Iterable) obj).iterator();
            case 1:
                return new WrapperIterator(this);
            case 2:
                // Kind 2 returns the stored iterator itself, so a second call continues from
                // wherever the first left off.
                return (Iterator) obj;
            default:
                return new StringIterator((String) obj);
        }
    }
}
