package app.core;

/** The app's light and dark colour schemes (see ColorSchemeValues for what each role holds). */
public final class ColorSchemeDefaults {
    public static final ColorSchemeValues lightScheme = new ColorSchemeValues(
            0xFF2F6BFF, 0xFFFFFFFF, 0xFFF0F2F7, 0xFF15181E, 0xFF6B7280, 0xFFF7F8FA, 0xFF2F6BFF, 0xFF2F6BFF,
            0xFFE5484D, 0xFFE09B00, 0xFFE5484D, 0xFFFFFFFF, 0xFFD5D9E0, 0xFF23A55A, 0x99000000);
    public static final ColorSchemeValues darkScheme = new ColorSchemeValues(
            0xFF5B8CFF, 0xFF1B1E25, 0xFF262A33, 0xFFF2F4F8, 0xFF9AA1AD, 0xFF121418, 0xFF5B8CFF, 0xFF5B8CFF,
            0xFFFF6369, 0xFFF0B429, 0xFFFF6369, 0xFFFFFFFF, 0xFF3A404C, 0xFF3DD47A, 0x99000000);
}
