package app.core;

import kotlin.jvm.functions.Function2;

/** Compose's Updater.set under another name of the files (see Updater). */
public final class NodeUpdates {
    public static void set(Object value, Composer composer, Function2 setter) {
        DeviceUtils.updateIfChanged(value, composer, setter);
    }
}
