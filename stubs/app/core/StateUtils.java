package app.core;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.StateFlow;

/** Compose's state functions under another name of the files (see States); create and rememberUpdated give the files' StateHolder. */
public final class StateUtils {
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value, Object policy) {
        return States.mutable(value, policy);
    }

    public static ValueProvider collectAsState(StateFlow flow, Composer composer) {
        return new StateValue(States.collect(flow, composer));
    }

    public static StateHolder create(Object value) {
        return new StateHolder(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** rememberUpdatedState: the state remembered here, holding the latest value. */
    public static StateHolder rememberUpdated(Object value, Composer composer) {
        Object kept = composer.rememberedValue();
        if (kept == ComposerCompanion.EMPTY) {
            kept = create(value);
            composer.updateRememberedValue(kept);
        }
        ((StateHolder) kept).setValue(value);
        return (StateHolder) kept;
    }
}
