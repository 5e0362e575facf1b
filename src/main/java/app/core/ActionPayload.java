package app.core;

/** A toggle's callback: it takes the new checked state. */
public interface ActionPayload extends kotlin.jvm.functions.Function1<Object, Object>, StateListener<Object> {
}
