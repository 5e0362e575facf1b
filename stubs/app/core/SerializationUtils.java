package app.core;

/** Another name of PluginExceptionsKt (throwMissingFieldException). */
public final class SerializationUtils extends PluginExceptionsKt {
}
