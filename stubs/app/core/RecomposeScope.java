package app.core;

import kotlin.jvm.functions.Function2;

/** Stands for Compose's ScopeUpdateScope under another name of the files (see RestartScope). */
public class RecomposeScope extends RestartScope {
    public Function2 block;

    @Override
    void rerun(Composer composer, Object changed) {
        if (block != null) {
            block.invoke(composer, changed);
        } else {
            super.rerun(composer, changed);
        }
    }
}
