package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stands for Compose UI's composition locals (CompositionLocalsKt). */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal layoutDirection = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();
}
