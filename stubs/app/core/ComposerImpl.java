package app.core;

import androidx.compose.runtime.PersistentCompositionLocalMap;

/** Stands for Compose's Composer under another name of the files (see Composer): the members BugReportComposables calls. */
public class ComposerImpl extends UiComposer {
    ComposerImpl(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    public RecomposeScopeImpl endRestartGroup() {
        return (RecomposeScopeImpl) super.endRestartGroup();
    }

    public PersistentCompositionLocalMap currentCompositionLocalScope() {
        return currentCompositionLocalMap();
    }
}
