package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/** Compose's state functions (SnapshotStateKt) under another name of the files (see Snapshots). */
public final class States {
    /** collectAsState: the flow's value as a state that follows it. */
    public static MutableState collect(StateFlow flow, Composer composer) {
        return (MutableState) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer.real, 0, 0);
    }

    public static MutableState mutable(Object value, Object policy) {
        return Snapshots.mutableStateOf(value, policy);
    }
}
