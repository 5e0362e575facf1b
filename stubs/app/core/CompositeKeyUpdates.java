package app.core;

import kotlin.jvm.functions.Function2;

/** The key-hash outline of Compose's Updater.set under another name of the files (see ComposeUtils). */
public final class CompositeKeyUpdates {
    public static void update(int hash, Composer composer, int key, Function2 setter) {
        ComposeUtils.applyKeyHash(hash, composer, key, setter);
    }
}
