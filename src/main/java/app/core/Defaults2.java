/*
 * Holds one shared value built once, at class initialization, by CacheConfig.createAnimationSpec.
 */
package app.core;

public abstract class Defaults2 {
    public static final Object defaultValue =
            CacheConfig.createAnimationSpec(DefaultMode.NONE, EmptyState.initializer);
}
