/* Stand-in for libbox's StatusMessage (see Libbox.java): the running service's figures. */
package io.nekohasekai.libbox;

public final class StatusMessage {
    public final long memory;
    public final int connectionsIn;
    public final long uplinkTotal;
    public final long downlinkTotal;

    StatusMessage(long memory, int connectionsIn, long uplinkTotal, long downlinkTotal) {
        this.memory = memory;
        this.connectionsIn = connectionsIn;
        this.uplinkTotal = uplinkTotal;
        this.downlinkTotal = downlinkTotal;
    }

    public long getMemory() { return memory; }
    public long getUplinkTotal() { return uplinkTotal; }
    public long getDownlinkTotal() { return downlinkTotal; }
}
