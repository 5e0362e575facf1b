package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Stands for a ProvidableCompositionLocal that its library keeps private, under R8's name: read
 * gives the value through the library's public getter of it.
 */
public final class Ti extends LocalKey {
    private final Function1<androidx.compose.runtime.Composer, Object> current;

    Ti(Function1<androidx.compose.runtime.Composer, Object> current) {
        super(null, null);
        this.current = current;
    }

    @Override
    Object read(Composer composer) {
        return current.invoke(composer.real);
    }
}
