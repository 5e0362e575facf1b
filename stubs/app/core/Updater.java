package app.core;

import kotlin.jvm.functions.Function2;

/** Compose's Updater.set under the files' name; DeviceUtils.updateIfChanged does it. */
public class Updater {
    public static void set(Object value, Composer composer, Function2 setter) {
        DeviceUtils.updateIfChanged(value, composer, setter);
    }
}
