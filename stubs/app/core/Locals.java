package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Compose's Android composition locals under another name of the files (see AndroidLocals). */
public final class Locals {
    public static final ProvidableCompositionLocal localContext = AndroidLocals.context;
    public static final ProvidableCompositionLocal context = AndroidLocals.context;
}
