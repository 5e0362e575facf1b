/*
 * Queue task that sends one update for connectionId with timeoutMs through the owner's writer.
 * runOnce returns -1 whether or not the send succeeds, and an IOException is handed to owner.fail
 * instead of propagating.
 */
package app.core;

import java.io.IOException;

public final class DelayedWriteTask extends QueueTask {
    public final FrameConnection owner;
    public final int connectionId;
    public final long timeoutMs;

    public DelayedWriteTask(String name, FrameConnection owner, int connectionId, long timeoutMs) {
        super(name, true);
        this.owner = owner;
        this.connectionId = connectionId;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final long runOnce() {
        FrameConnection owner = this.owner;
        try {
            owner.writer.sendUpdate(connectionId, timeoutMs);
        } catch (IOException exception) {
            owner.fail(2, 2, exception);
        }
        return -1L;
    }
}
