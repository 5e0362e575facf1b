package app.core;

/** Another name of GeneratedSerializer (kotlinx.serialization.internal.GeneratedSerializer). */
public interface GeneratedClassSerializer<T> extends GeneratedSerializer<T> {
}
