package app.core;

/** Another name of HashCombiner. */
public final class HashCodes extends HashCombiner {
}
