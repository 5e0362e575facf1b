package app.core;

/** Another name of HashCombiner. */
public final class Hashing extends HashCombiner {
}
