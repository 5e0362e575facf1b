package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The compiled form of Compose's Updater.set for the composite key hash (the outline the files
 * share under several names): remembers the hash and applies it to the node.
 */
public final class ComposeUtils {
    public static void applyKeyHash(int hash, Composer composer, int key, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(key, setter);
    }
}
