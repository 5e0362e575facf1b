/*
 * Defers a call to IntentHandler.handle with an Intent and an integer, both captured at
 * construction, so it can run later as a Runnable.
 */
package app.core;

import android.content.Intent;

public final class IntentDispatchTask implements Runnable {
    public final IntentHandler handler;
    public final int resultCode;
    public final Intent intent;

    public IntentDispatchTask(int i, Intent intent, IntentHandler intentHandler) {
        this.handler = intentHandler;
        this.intent = intent;
        this.resultCode = i;
    }

    @Override
    public final void run() {
        this.handler.handle(this.intent, this.resultCode);
    }
}
