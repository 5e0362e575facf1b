package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose's SnapshotStateKt (mutableStateOf) under the files' name. */
public final class Snapshots {
    public static MutableState mutableStateOf(Object value, Object policy) {
        // A non-policy argument throws ClassCastException here.
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) policy);
    }
}
