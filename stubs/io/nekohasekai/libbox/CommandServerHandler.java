/* Stand-in for libbox's CommandServerHandler (see Libbox.java): told when the service was closed. */
package io.nekohasekai.libbox;

public interface CommandServerHandler {
    void postServiceClose();
}
