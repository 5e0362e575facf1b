package app.core;

/** Stands for Compose's Color boxed (androidx.compose.ui.graphics.Color): one packed colour value. */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static ColorValue box(long value) {
        return new ColorValue(value);
    }

    public long value() {
        return value;
    }
}
