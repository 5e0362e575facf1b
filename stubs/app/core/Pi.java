package app.core;

/** Compose's node constructor type under R8's name (see NodeConstructor). */
public interface Pi extends kotlin.jvm.functions.Function0<Object> {
}
