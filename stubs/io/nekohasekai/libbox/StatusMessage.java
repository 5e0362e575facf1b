/* Stand-in for libbox's StatusMessage (see Libbox.java): the running service's figures. */
package io.nekohasekai.libbox;

public final class StatusMessage {
    public final long memory;
    public final long uplinkTotal;
    public final long downlinkTotal;

    StatusMessage(long memory, long uplinkTotal, long downlinkTotal) {
        this.memory = memory;
        this.uplinkTotal = uplinkTotal;
        this.downlinkTotal = downlinkTotal;
    }
}
