package app.core;

import kotlin.jvm.functions.Function2;

/** Stands for Compose's ScopeUpdateScope under R8's name (see RestartScope): d is the block. */
public class qU extends RecomposeScope {
    public Function2 d;

    @Override
    void rerun(Composer composer, Object changed) {
        if (d != null) {
            d.invoke(composer, changed);
        } else {
            super.rerun(composer, changed);
        }
    }
}
