package app.core;

/** Compose's packed units: pack(type, value) is TextUnitKt's pack (a TextUnit of the type's bits and the value); withAlpha is ColorOps'. */
public final class ColorUtils {
    public static long withAlpha(long color, float alpha) {
        return ColorOps.withAlpha(color, alpha);
    }

    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
