package app.core;

import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function1;

/** Stands for Compose's ProvidableCompositionLocal under R8's name: a local Composer.consume reads (see LocalKey). */
public class T30 extends LocalKey {
    T30(CompositionLocal<?> local, Function1<Object, Object> convert) {
        super(local, convert);
    }
}
