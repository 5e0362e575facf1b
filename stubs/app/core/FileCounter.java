package app.core;

import coil.size.Size;

/** Stands for Coil's HardwareBitmapService (internal to Coil): hasTooManyFiles is allowHardwareWorkerThread, isLargeRange allowHardwareMainThread. */
public interface FileCounter {
    boolean hasTooManyFiles();

    boolean isLargeRange(Size size);
}
