package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/** Material3's TypographyKt under R8's name: a is LocalTypography, read as the files' Ia0. */
public final class Ja0 {
    public static final T30 a = new T30(TypographyKt.getLocalTypography(), typography -> new Ia0((Typography) typography));
}
