package app.core;

/**
 * Stands for kotlin.jvm.functions.Function3 under R8's name: g is invoke. A composable lambda of
 * the files with a receiver scope, so invoke hands g the wrapper of the runtime's composer.
 */
public interface Mv extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object g(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return g(first, second instanceof androidx.compose.runtime.Composer ? Composer.of((androidx.compose.runtime.Composer) second) : second, third);
    }
}
