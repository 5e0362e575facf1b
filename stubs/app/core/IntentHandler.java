package app.core;

import android.content.Intent;

/** What IntentDispatchTask hands an intent and its result code to; which library's it is is not known. */
public interface IntentHandler {
    void handle(Intent intent, int resultCode);
}
