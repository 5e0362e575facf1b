package app.core;

/** Stands for datatransport's Clock (com.google.android.datatransport.runtime.time.Clock): now is getTime. */
public interface Clock extends com.google.android.datatransport.runtime.time.Clock {
    long now();

    @Override
    default long getTime() {
        return now();
    }
}
