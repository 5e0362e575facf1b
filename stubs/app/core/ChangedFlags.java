package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's updateChangedFlags (RecomposeScopeImplKt) under the files' names. */
public final class ChangedFlags {
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int update(int flags) {
        return updateChangedFlags(flags);
    }
}
