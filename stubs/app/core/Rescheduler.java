package app.core;

/** One of the library interfaces R8 merged into CoreHelper: a dispose() without result (which library's is not known). */
public interface Rescheduler {
    void dispose();
}
