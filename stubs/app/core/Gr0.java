package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose's SnapshotStateKt under R8's name: h is mutableStateOf, e collectAsState, j
 * rememberUpdatedState; each state comes back as the files' EK.
 */
public final class Gr0 {
    public static EK h(Object value, Object policy) {
        return new EK(SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) RealValue.of(policy)));
    }

    public static EK e(StateFlow<?> flow, Composer composer) {
        return new EK(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer.real, 0, 1));
    }

    public static EK j(Object value, Composer composer) {
        return new EK(SnapshotStateKt.rememberUpdatedState(value, composer.real, 0));
    }
}
