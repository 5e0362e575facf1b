package app.core;

import kotlin.jvm.functions.Function2;

/** The key-hash outline under another name of the files (see ComposeUtils). */
public final class Helpers {
    public static void updateKeyHash(int hash, Composer composer, int key, Function2 setter) {
        ComposeUtils.applyKeyHash(hash, composer, key, setter);
    }
}
