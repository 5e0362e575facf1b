/*
 * Keeps a final reference to one Android ViewStructure given at construction.
 */
package app.core;

import android.view.ViewStructure;

public final class ViewStructureHolder {
    public final ViewStructure structure;

    public ViewStructureHolder(ViewStructure structure) {
        this.structure = structure;
    }
}
