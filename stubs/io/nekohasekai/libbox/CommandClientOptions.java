/* Stand-in for libbox's CommandClientOptions (see Libbox.java). */
package io.nekohasekai.libbox;

import java.util.ArrayList;
import java.util.List;

public final class CommandClientOptions {
    long statusInterval;
    final List<Integer> commands = new ArrayList<>();

    /** In nanoseconds. */
    public void setStatusInterval(long value) { statusInterval = value; }
    public void addCommand(int command) { commands.add(command); }
}
