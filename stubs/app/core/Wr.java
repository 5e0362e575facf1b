package app.core;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.ArrayList;

/**
 * Compose's PathBuilder under R8's names (I moveTo, G lineTo, H lineToRelative, E/F horizontal and
 * P/Q vertical lines absolute/relative, w/x curveTo absolute/relative, M/N reflectiveCurveTo
 * absolute/relative, t close); a is the list of nodes it builds.
 */
public final class Wr {
    private final PathBuilder builder = new PathBuilder();
    public final ArrayList a = (ArrayList) builder.getNodes();

    /** The argument is R8's and means nothing to the path. */
    public Wr(int unused) {
    }

    public void I(float x, float y) {
        builder.moveTo(x, y);
    }

    public void G(float x, float y) {
        builder.lineTo(x, y);
    }

    public void H(float dx, float dy) {
        builder.lineToRelative(dx, dy);
    }

    public void E(float x) {
        builder.horizontalLineTo(x);
    }

    public void F(float dx) {
        builder.horizontalLineToRelative(dx);
    }

    public void P(float y) {
        builder.verticalLineTo(y);
    }

    public void Q(float dy) {
        builder.verticalLineToRelative(dy);
    }

    public void w(float x1, float y1, float x2, float y2, float x3, float y3) {
        builder.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void x(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void M(float x1, float y1, float x2, float y2) {
        builder.reflectiveCurveTo(x1, y1, x2, y2);
    }

    public void N(float dx1, float dy1, float dx2, float dy2) {
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    public void t() {
        builder.close();
    }
}
