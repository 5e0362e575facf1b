/*
 * Immutable value holding an app's package name, display label and optional icon bitmap, with
 * field-by-field equality, hashing and a readable toString. Only label is checked for null when a
 * row is built.
 */
package app.core;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class AppRow {
    public final String packageName;
    public final String label;
    public final Bitmap icon;

    public AppRow(String packageName, String label, Bitmap icon) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }

    /**
     * Two rows are equal only when all three fields match, and each comparison goes through
     * Intrinsics.areEqual, so two null icons count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppRow)) {
            return false;
        }
        AppRow appRow = (AppRow) o;
        if (!Intrinsics.areEqual(packageName, appRow.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, appRow.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, appRow.icon)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from packageName's hash times 31, folds label in with HashCombiner.mixString, then
     * adds the icon's hash; a null icon adds 0.
     */
    @Override
    public final int hashCode() {
        int hash = packageName.hashCode() * 31;
        String label = this.label;
        int i = HashCombiner.mixString(hash, 31, label);
        Bitmap icon2 = icon;
        return i + (icon2 == null ? 0 : icon2.hashCode());
    }

    @Override
    public final String toString() {
        return "AppRow(pkg=" + packageName + ", label=" + label + ", icon=" + icon + ")";
    }
}
