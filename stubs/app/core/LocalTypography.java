package app.core;

import androidx.compose.material3.TypographyKt;

/** Material3's LocalTypography as the picker's files read it: local as NodeListKt's Typography, key as ServerPickerSheetContent's TypographyHolder. */
public final class LocalTypography {
    public static final LocalKey local = new LocalKey(TypographyKt.getLocalTypography(), typography -> new Typography((androidx.compose.material3.Typography) typography));
    public static final LocalKey key = new LocalKey(TypographyKt.getLocalTypography(), typography -> new TypographyHolder((androidx.compose.material3.Typography) typography));
}
