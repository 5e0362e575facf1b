/*
 * Adds mix, which forwards to HashCombiner.combine; a null field adds 0.
 */
package app.core;

/** Another name of HashCombiner. */
public final class HashMixer extends HashCombiner {
    public static int mix(int hash, int multiplier, Object field) {
        return combine(hash, multiplier, field);
    }
}
