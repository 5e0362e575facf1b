package app.core;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;

/** WorkManager's WorkForegroundUpdater as its foreground step reads it: the work specs and the processor. */
public final class TaskConfig {
    public final WorkSpecDao specStore;
    public final ForegroundProcessor processor;

    public TaskConfig(WorkSpecDao specStore, ForegroundProcessor processor) {
        this.specStore = specStore;
        this.processor = processor;
    }
}
