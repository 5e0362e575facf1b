/*
 * Static helper that returns the extras Bundle held by a ViewStructure.
 */
package app.core;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class AssistStructureUtils {
    public static Bundle extrasFrom(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }
}
