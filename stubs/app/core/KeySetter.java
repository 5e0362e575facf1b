package app.core;

/** Compose's node setter type (a Function2 of ComposeUiNode and a value) under another name of the files (see SetFunction). */
public interface KeySetter extends kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
}
