package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/** Material3's LocalTypography under another name of the files (see TypeScaleLocal). */
public final class TypographyLocals {
    public static final CompositionKey CURRENT = new CompositionKey(TypographyKt.getLocalTypography(), typography -> new TypeScale((Typography) typography));
}
