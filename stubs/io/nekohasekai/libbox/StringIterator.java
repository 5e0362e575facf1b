/* Stand-in for libbox's StringIterator (see Libbox.java). */
package io.nekohasekai.libbox;

public interface StringIterator {
    boolean hasNext();
    String next();
}
