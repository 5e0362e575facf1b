package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Where Kotlin composables and the compiled-form UI files meet (GUIDE decision 10).

/** The compiled-form files' composer (see Composer) for the Kotlin composable it is read in. */
val wrappedComposer: Di
    @Composable get() = Composer.of(currentComposer)

/** Runs a Kotlin composable inside a compiled-form file's composer. */
fun Composer.compose(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(real, 0)
}

/** A compiled-form file's composable body (one of SubscriptionScreen's, say) as a Kotlin slot. */
fun slot(body: SuspendFunction2): @Composable () -> Unit = { body.invoke(wrappedComposer, 0) }
