package app.core;

/** Stands for kotlin.jvm.functions.Function4 (a lazy list's item content: scope, index, composer, changed). */
public interface QuadFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
