package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/** Compose's rememberComposableLambda (ComposableLambdaKt) under R8's name; the files' block gets the wrapped composer. */
public final class Xt0 {
    public static ComposableLambda c(int key, Function2 block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, Lambdas.composable(block), composer.real, 0);
    }
}
