package app.core;

/** Stands for kotlin.jvm.functions.Function0 under another name of the files (see NodeFactory). */
public interface Callback extends kotlin.jvm.functions.Function0 {
}
