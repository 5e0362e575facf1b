package app.core;

/** Compose's box measure policy under another name of the files (see BoxLayouts). */
public final class BoxMeasure {
    public static BoxPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return BoxLayouts.boxPolicy(alignment, propagateMinConstraints);
    }
}
