package app.core;

import kotlin.jvm.functions.Function3;

/** Stands for a composable lambda with a receiver, Function3 (scope, composer, changed); renderContent is the files' name of invoke. */
public interface ComposableContent extends Function3 {
    Object renderContent(Object scope, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object composer, Object changed) {
        return renderContent(scope, composer, changed);
    }
}
