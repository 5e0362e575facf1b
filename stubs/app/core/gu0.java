package app.core;

import kotlin.jvm.functions.Function2;

/** Compose's Updater.set under R8's name (see Updater). */
public final class gu0 {
    public static void c(Object value, Composer composer, Function2 setter) {
        Updater.set(value, composer, setter);
    }
}
