package app.core;

import androidx.compose.runtime.PersistentCompositionLocalMap;

/**
 * Stands for Compose's Composer under another name of the files (see Composer): SettingsSheet's
 * names for its members, each handing on to the descriptive one.
 */
public class UiComposer extends Di {
    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public boolean isInserting() {
        return getInserting();
    }

    public void endNode() {
        end(true);
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void endGroup() {
        end(false);
    }

    public Object current(Object local) {
        return consume(local);
    }

    public void endReplaceGroup() {
        end(false);
    }

    public PersistentCompositionLocalMap localMapSnapshot() {
        return currentCompositionLocalMap();
    }
}
