package app.core;

/** One of the library interfaces R8 merged into CoreHelper: a cancel() without result (which library's is not known). */
public interface Cancelable {
    void cancel();
}
