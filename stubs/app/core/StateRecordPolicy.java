package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;

/** Stands for Compose's SnapshotMutationPolicy (equivalent, and merge as the runtime has it). */
public interface StateRecordPolicy extends SnapshotMutationPolicy<Object> {
}
