package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/** Material3's LocalTypography, read as the files' TypeScale. */
public final class TypeScaleLocal {
    public static final LocalKey KEY = new LocalKey(TypographyKt.getLocalTypography(), typography -> new TypeScale((Typography) typography));
    public static final LocalKey LOCAL = KEY;
}
