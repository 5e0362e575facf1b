package app.core;

/**
 * R8's name of HashCombiner: g is combine, d is combineInt. R8 put other outlines here too: l
 * closes a group and reads the remembered value of the next, q remembers a composition's
 * coroutine scope (rememberCoroutineScope), n joins a number between two texts.
 */
public final class pD extends HashCombiner {
    public static int g(int hash, int multiplier, Object field) {
        return combine(hash, multiplier, field);
    }

    public static int d(int field, int hash, int multiplier) {
        return combineInt(field, hash, multiplier);
    }

    public static Object l(Composer composer, boolean node, int key) {
        composer.end(node);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static Si q(kotlinx.coroutines.CoroutineScope scope, Composer composer) {
        Si holder = new Si(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }

    public static String n(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
