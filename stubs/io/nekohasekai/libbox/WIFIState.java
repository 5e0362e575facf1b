/* Stand-in for libbox's WIFIState (see Libbox.java): the app never hands one over. */
package io.nekohasekai.libbox;

public final class WIFIState {}
