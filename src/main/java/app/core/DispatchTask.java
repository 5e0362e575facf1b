/*
 * Wraps a Runnable as a scheduler task that carries a submission time and a blocking flag, and
 * runs it unchanged.
 */
package app.core;

public final class DispatchTask extends SchedulerTask {
    public final Runnable task;

    public DispatchTask(Runnable runnable, long j, boolean z) {
        // The parent takes the flag first and the time second, the reverse of this constructor's
        // order.
        super(z, j);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        // Builds text such as Task[Worker@<hex>, 1000, Non-blocking] from the runnable's simple
        // class name, DebugStrings.hexAddress, submissionTime and the flag.
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.task;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStrings.hexAddress(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        return StringBuilders.appendAndBuild(sb, this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
