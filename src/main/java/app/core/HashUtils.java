package app.core;

/** Another name of HashCombiner. */
public final class HashUtils extends HashCombiner {
}
