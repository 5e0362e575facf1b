package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The files' lambdas as the library's function types: a callback of theirs (ObjectFunction, …)
 * as a Function1, and a composable lambda of theirs, which takes their composer, as one the
 * runtime can call with its own (GUIDE decision 10).
 */
public final class Lambdas {
    public static Function0 function0(Object block) {
        return (Function0) block;
    }

    public static Function1 function1(Object block) {
        if (block instanceof ObjectFunction) {
            ObjectFunction function = (ObjectFunction) block;
            return value -> {
                function.invoke(value);
                return Unit.INSTANCE;
            };
        }
        return (Function1) block;
    }

    /** A composable lambda of the files, (composer, changed), for the runtime. */
    public static Function2<androidx.compose.runtime.Composer, Integer, Unit> composable(Function2 block) {
        return (composer, changed) -> {
            block.invoke(Composer.of(composer), changed);
            return Unit.INSTANCE;
        };
    }

    /** A composable lambda of the files with a receiver scope, (scope, composer, changed), for the runtime. */
    public static Function3<Object, androidx.compose.runtime.Composer, Integer, Unit> composable3(Function3 block) {
        return (scope, composer, changed) -> {
            block.invoke(scope, Composer.of(composer), changed);
            return Unit.INSTANCE;
        };
    }
}
