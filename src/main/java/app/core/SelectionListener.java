/*
 * Callback that receives a text Selection together with a boolean flag.
 */
package app.core;

import androidx.compose.foundation.text.selection.Selection;

public interface SelectionListener {
    void onSelected(Selection selection, boolean isConsumed);
}
