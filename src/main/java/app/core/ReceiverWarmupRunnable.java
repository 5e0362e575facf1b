/*
 * Runnable used where a callback object is required; it holds no state and has no effect when run.
 */
package app.core;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class ReceiverWarmupRunnable implements Runnable {
    @Override
    public final void run() {
        // AlarmManagerSchedulerBroadcastReceiver's upload callback: it does nothing.
    }
}
