package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * Compose's ComposableLambda (composableLambdaInstance) under the files' name: a composable body of
 * theirs, which the runtime calls with its composer and the files with theirs.
 */
public final class ContentLambda implements Function2 {
    public final ComposableLambda real;

    public ContentLambda(int key, Object block, boolean tracked) {
        this.real = ComposableLambdaKt.composableLambdaInstance(key, tracked, Lambdas.composable((Function2) block));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer runtime = composer instanceof Composer ? ((Composer) composer).real : (androidx.compose.runtime.Composer) composer;
        return real.invoke(runtime, ((Number) changed).intValue());
    }
}
