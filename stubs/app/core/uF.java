package app.core;

import androidx.compose.foundation.lazy.LazyListStateKt;

/** Compose foundation's rememberLazyListState (LazyListStateKt) under R8's name. */
public final class uF {
    public static rF a(Composer composer) {
        return new rF(LazyListStateKt.rememberLazyListState(0, 0, composer.real, 0, 3));
    }
}
