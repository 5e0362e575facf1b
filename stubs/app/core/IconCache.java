package app.core;

/** Material icons' lazily built vectors (Icons.Outlined.Delete's backing field). */
public final class IconCache {
    public static VectorIcon deleteIcon;
}
