package app.core;

/** Another name of PluginExceptionsKt (throwMissingFieldException). */
public final class FieldChecks extends PluginExceptionsKt {
}
