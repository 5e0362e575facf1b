package app.core;

/** Compose's node setter type under R8's name (see SetFunction). */
public interface P2 extends kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
}
