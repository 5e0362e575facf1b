package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

/** Compose's rememberComposableLambda under the files' name: a content lambda of theirs (scope, composer, changed) for the runtime. */
public final class LambdaFactory {
    public static ComposableLambda composableLambda(int key, Function3 block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, Lambdas.composable3(block), composer.real, 54);
    }
}
