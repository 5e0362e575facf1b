/*
 * Its static initializer runs one predicate call, then fixes defaultIconSize at 2.
 */
package app.core;

public abstract class IconSizes {

    public static final float defaultIconSize;

    static {
        LayoutNodePredicate.Default.invoke(new IconSizeSpec());
        defaultIconSize = 2;
    }
}
