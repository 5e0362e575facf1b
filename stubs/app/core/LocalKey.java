package app.core;

import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function1;

/** A composition local that Composer.consume reads as the files' value of it (convert makes that value). */
public class LocalKey {
    private final CompositionLocal<?> local;
    private final Function1<Object, Object> convert;

    LocalKey(CompositionLocal<?> local, Function1<Object, Object> convert) {
        this.local = local;
        this.convert = convert;
    }

    Object read(Composer composer) {
        return convert.invoke(composer.real.consume(local));
    }
}
