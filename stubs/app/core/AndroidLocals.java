/*
 * Exposes Compose's LocalContext under three field names, plus LocalView.
 */
package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Stands for Compose's Android composition locals (AndroidCompositionLocals_androidKt). */
public final class AndroidLocals {
    public static final ProvidableCompositionLocal context = AndroidCompositionLocals_androidKt.getLocalContext();

    public static final ProvidableCompositionLocal localContext = context;
    public static final ProvidableCompositionLocal CONTEXT = context;
    public static final ProvidableCompositionLocal VIEW = AndroidCompositionLocals_androidKt.getLocalView();
}
