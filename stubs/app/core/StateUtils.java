package app.core;

import androidx.compose.runtime.SnapshotStateKt;

/** Compose's state functions under another name of the files (see States): a state as the files' StateHolder. */
public final class StateUtils {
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
