/*
 * Wraps an android.view.DisplayCutout so it can be compared, hashed and printed as a value.
 */
package app.core;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutCompat {
    public final DisplayCutout displayCutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    /**
     * Two wrappers are equal when they are of exactly the same class and Objects.equals holds for
     * their cutouts, which also covers both cutouts being null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.displayCutout, ((DisplayCutoutCompat) obj).displayCutout);
    }

    public final int hashCode() {
        return this.displayCutout.hashCode();
    }

    public final String toString() {
        return "DisplayCutoutCompat{" + this.displayCutout + "}";
    }
}
