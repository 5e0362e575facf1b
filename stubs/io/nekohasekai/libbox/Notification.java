/* Stand-in for libbox's Notification (see Libbox.java): the app never hands one over. */
package io.nekohasekai.libbox;

public final class Notification {}
