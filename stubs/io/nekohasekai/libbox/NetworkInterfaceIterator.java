/* Stand-in for libbox's NetworkInterfaceIterator (see Libbox.java). */
package io.nekohasekai.libbox;

public interface NetworkInterfaceIterator {
    boolean hasNext();
    NetworkInterface next();
}
