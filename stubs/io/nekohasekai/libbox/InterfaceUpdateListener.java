/* Stand-in for libbox's InterfaceUpdateListener (see Libbox.java): told the default interface. */
package io.nekohasekai.libbox;

public interface InterfaceUpdateListener {
    void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive, boolean isConstrained);
}
