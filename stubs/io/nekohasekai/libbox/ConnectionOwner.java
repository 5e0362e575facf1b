/* Stand-in for libbox's ConnectionOwner (see Libbox.java). */
package io.nekohasekai.libbox;

public final class ConnectionOwner {
    public int userId;

    public void setUserId(int value) { userId = value; }
}
