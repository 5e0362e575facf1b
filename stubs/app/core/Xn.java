package app.core;

/**
 * Stands for the kotlin.Deprecated(level = HIDDEN) mark that the serialization plugin puts on every
 * $serializer; it has no effect on Java callers. GeneratedDeclaration is another name of it.
 */
public @interface Xn {
}
