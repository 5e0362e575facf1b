package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Compose's rememberComposableLambda under the files' name: a content lambda of theirs (scope, composer, changed) for the runtime. */
public final class LambdaFactory {
    public static ComposableLambda composableLambda(int key, Function3 block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, Lambdas.composable3(block), composer.real, 54);
    }

    /** The same for a content lambda without a receiver (composer, changed). */
    public static ComposableLambda rememberLambda(int key, Function2 block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, Lambdas.composable(block), composer.real, 54);
    }
}
