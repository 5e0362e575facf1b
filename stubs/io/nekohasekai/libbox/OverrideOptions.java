/* Stand-in for libbox's OverrideOptions (see Libbox.java): no override is set by the app. */
package io.nekohasekai.libbox;

public final class OverrideOptions {}
