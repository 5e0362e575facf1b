package app.core;

/**
 * Stands for kotlinx.serialization.internal.GeneratedSerializer, the interface of every
 * $serializer. aw and GeneratedClassSerializer are other names of it.
 */
public interface GeneratedSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T> {
}
