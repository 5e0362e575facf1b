package app.core;

import android.os.SystemClock;

import java.io.File;

/**
 * State of the open-file check (CoreHelper.hasTooManyFiles), guarded by LOCK: the process's file
 * descriptor directory, the calls since the last scan, when that scan ran, and its result.
 */
public final class FileLimitCache {
    public static final Object LOCK = new Object();
    public static final File directory = new File("/proc/self/fd");
    // Starts at 30, so the first check scans.
    public static int checkCount = 30;
    public static long lastCheckTime = SystemClock.uptimeMillis();
    public static boolean tooManyFiles = true;
}
