package app.core;

import androidx.work.Logger;

/** WorkManager's SystemForegroundDispatcher under the files' name: its log tag. */
public final class ForegroundIntents {
    public static final String tag = Logger.tagWithPrefix("SystemFgDispatcher");
}
