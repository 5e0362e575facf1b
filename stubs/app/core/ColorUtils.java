package app.core;

/** Compose's packed units: pack(type, value) is TextUnitKt's pack (a TextUnit of the type's bits and the value); withAlpha is ColorOps'. */
public final class ColorUtils implements RealValue {
    public static long withAlpha(long color, float alpha) {
        return ColorOps.withAlpha(color, alpha);
    }

    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** Compose's $stable of Color (0: stable). */
    public static final int stable = 0;

    /** Color.Black. */
    public static final long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);

    /** Color.Transparent. */
    public static final long transparent = androidx.compose.ui.graphics.ColorKt.Color(0);

    /** Color.copy with another alpha. */
    public static long copy(long color, float alpha) {
        return ColorOps.withAlpha(color, alpha);
    }

    /** A colour held under this name (a gradient's colours): its packed value. */
    public final long value;

    public ColorUtils(long value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
