package app.core;

import androidx.compose.material3.Typography;

/**
 * Stands for Material3's Typography under R8's name: its styles as the files' T80, the fields
 * named in the order Typography declares them (f headlineSmall, g titleLarge, h titleMedium,
 * k bodyMedium, m labelLarge, n labelMedium, o labelSmall) and d() bodySmall.
 */
public final class Ia0 {
    public final T80 f;
    public final T80 g;
    public final T80 h;
    public final T80 k;
    public final T80 m;
    public final T80 n;
    public final T80 o;
    private final T80 bodySmall;

    Ia0(Typography typography) {
        f = new T80(typography.getHeadlineSmall());
        g = new T80(typography.getTitleLarge());
        h = new T80(typography.getTitleMedium());
        k = new T80(typography.getBodyMedium());
        m = new T80(typography.getLabelLarge());
        n = new T80(typography.getLabelMedium());
        o = new T80(typography.getLabelSmall());
        bodySmall = new T80(typography.getBodySmall());
    }

    public T80 d() {
        return bodySmall;
    }
}
