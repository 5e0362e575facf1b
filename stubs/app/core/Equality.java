package app.core;

import java.io.Serializable;

/** One of the library interfaces R8 merged into CoreHelper: record(int, value) (which library's is not known). */
public interface Equality {
    void record(int i, Serializable serializable);
}
