/*
 * Exposes only three of the library's many composition locals.
 */
package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stands for Compose UI's composition locals (CompositionLocalsKt). */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal layoutDirection = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();

    public static final ProvidableCompositionLocal localDensity = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();

    public static final ProvidableCompositionLocal localHapticFeedback = androidx.compose.ui.platform.CompositionLocalsKt.getLocalHapticFeedback();
}
