/*
 * Combines a Density with a LayoutDirection so that one object can serve as a MeasureScope. Each
 * density and unit conversion is forwarded to the wrapped density, getLayoutDirection returns the
 * stored direction, and layout builds a LayoutResultImpl from a checked width and height.
 */
package app.core;

import java.util.Map;

public final class DelegatingDensity implements MeasureScope, Density {
    public final LayoutDirection layoutDirection;
    public final Density density;

    public DelegatingDensity(Density density, LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
        this.density = density;
    }

    /**
     * The overrides from here to fontScale add no logic. Each one returns what the wrapped density
     * returns for the same argument.
     */
    @Override
    public final boolean isFontScaleNonLinear() {
        return this.density.isFontScaleNonLinear();
    }

    @Override
    public final long toDpSize(long j) {
        return this.density.toDpSize(j);
    }

    @Override
    public final long toTextUnit(float f) {
        return this.density.toTextUnit(f);
    }

    @Override
    public final long toPxSize(long j) {
        return this.density.toPxSize(j);
    }

    @Override
    public final float toDp(float f) {
        return this.density.toDp(f);
    }

    @Override
    public final float toSpFloat(long j) {
        return this.density.toSpFloat(j);
    }

    @Override
    public final long toSizeFromDp(float f) {
        return this.density.toSizeFromDp(f);
    }

    @Override
    public final float density() {
        return this.density.density();
    }

    @Override
    public final float toDpFromPx(int i) {
        return this.density.toDpFromPx(i);
    }

    @Override
    public final float toDpFromSize(long j) {
        return this.density.toDpFromSize(j);
    }

    @Override
    public final float toPxFromDp(float f) {
        return this.density.toPxFromDp(f);
    }

    @Override
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override
    public final float fontScale() {
        return this.density.fontScale();
    }

    /**
     * Negative sizes are first raised to 0, so layout(-5, 10, ...) checks and uses 0 x 10. A size
     * is accepted only if no bit above the low 24 is set, which matches the 0..16777215 bound in
     * the message. For example, 16777216 is rejected, while 16777215 passes and goes into the
     * LayoutResultImpl together with the alignment-line map.
     */
    @Override
    public final LayoutResult layout(int width, int height, Map alignmentLines, ObjectFunction placementBlock) {
        int i;
        if (width >= 0) {
            i = width;
        } else {
            i = 0;
        }
        if (height < 0) {
            height = 0;
        }
        if ((i & 4278190080L) != 0 || (height & 4278190080L) != 0) {
            Logs.error("Size(" + i + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
            throw null;
        } else {
            return new LayoutResultImpl(i, height, alignmentLines);
        }
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }
}
