/*
 * Declares an enabled check and a pointer-event callback that takes the view, coordinates, style
 * and confidence.
 */
package app.core;

import android.view.View;

public interface TouchTracker {
    boolean isEnabled();
    PointerEventResult onPointerEvent(View view, boolean press, long index, float x, float y, boolean up, PointerStyle style, float confidence);
}
