package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Stands for Compose's ScopeUpdateScope (what endRestartGroup gives) under the name the compiled-form
 * UI files give it; its other names extend it. The block the caller stores is what the runtime runs
 * to recompose the scope, with the wrapped composer.
 */
public class RestartScope {
    public Function2 restartBlock;
    public Function2 updater;

    /** Sets the block under another of the files' names for it. */
    public void updateScope(Function2 block) {
        updater = block;
    }

    void rerun(Composer composer, Object changed) {
        Function2 block = restartBlock != null ? restartBlock : updater;
        if (block != null) {
            block.invoke(composer, changed);
        }
    }
}
