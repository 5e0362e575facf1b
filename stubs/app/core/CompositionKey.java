package app.core;

import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function1;

/** A composition local read as the files' value, under another name of theirs (see LocalKey). */
public final class CompositionKey extends LocalKey {
    CompositionKey(CompositionLocal<?> local, Function1<Object, Object> convert) {
        super(local, convert);
    }
}
