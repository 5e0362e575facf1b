package app.core;

/** Another name of GeneratedSerializer (kotlinx.serialization.internal.GeneratedSerializer). */
public interface aw<T> extends GeneratedSerializer<T> {
}
