/* Stand-in for libbox's CommandClientHandler (see Libbox.java): receives the server's status. */
package io.nekohasekai.libbox;

public interface CommandClientHandler {
    void connected();
    void disconnected(String message);
    void writeStatus(StatusMessage message);
}
