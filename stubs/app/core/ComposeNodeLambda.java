package app.core;

/** Compose's node constructor type (a Function0 of ComposeUiNode) under another name of the files (see NodeConstructor). */
public interface ComposeNodeLambda extends kotlin.jvm.functions.Function0<Object> {
}
