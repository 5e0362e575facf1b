/*
 * Draws one vector path with an optional fill and stroke, and can trim it to a fractional span of
 * its length. The path is rebuilt from pathData only when dirty is set. When trimming is active, a
 * separate renderPath holds the trimmed segment, and a lazily created path measure cuts it out.
 * The stroke style is cached until pathEffectDirty marks it stale.
 */
package app.core;

import android.graphics.Path;

import java.util.List;

public final class PathPainter extends VectorNode {
    public PaintBrush fillBrush;
    public float strokeWidth;
    public PaintBrush strokeBrush;
    public float trimStart;
    public float trimOffset;
    /**
     * Set when only the trim settings changed, so the path is re-trimmed without being rebuilt
     * from pathData.
     */
    public boolean invalidated;
    public StrokeStyle strokeEffect;
    public float fillAlpha = 1.0F;
    public Object pathData;
    public float strokeAlpha;
    public int strokeCap;
    public int strokeJoin;
    public float strokeMiter;
    public float trimEnd;
    public boolean dirty;
    public boolean pathEffectDirty;
    public final PathHandle path;
    public PathHandle renderPath;
    public final Object trimState;

    public PathPainter() {
        int fillType = VectorDefaults.defaultFillType;
        this.pathData = EmptyNodes.INSTANCE;
        this.strokeAlpha = 1.0f;
        this.strokeCap = 0;
        this.strokeJoin = 0;
        this.strokeMiter = 4.0f;
        this.trimEnd = 1.0f;
        this.dirty = true;
        this.pathEffectDirty = true;
        this.path = PathHandles.create();
        // With no trim applied, renderPath is the same object as path.
        this.renderPath = this.path;
        // Lazily holds the path measure that updateTrimPath uses to cut segments.
        this.trimState = BugReportComposables.createAnimationSpec(DefaultMode.NONE, EmptyState.FACTORY);
    }

    public final void draw(DrawingScope scope) {
        // dirty rebuilds the geometry and then trims it; invalidated alone only re-trims; both
        // flags are cleared after either case.
        if (this.dirty) {
            PathNodes.applyTo((List) this.pathData, this.path);
            updateTrimPath();
        } else if (this.invalidated) {
            updateTrimPath();
        }
        this.dirty = false;
        this.invalidated = false;
        PaintBrush fill = this.fillBrush;
        // The fill is drawn before the stroke, so the stroke sits on top.
        if (fill != null) {
            DrawingScope.drawPath(scope, this.renderPath, fill, this.fillAlpha, null, 56);
        }
        PaintBrush stroke = this.strokeBrush;
        if (stroke != null) {
            StrokeStyle style = this.strokeEffect;
            // A new stroke style is built only when none exists or a stroke setting has marked it
            // stale.
            if (this.pathEffectDirty || style == null) {
                style = new StrokeStyle(this.strokeWidth, this.strokeMiter, this.strokeCap, this.strokeJoin, 16);
                this.strokeEffect = style;
                this.pathEffectDirty = false;
            }
            DrawingScope.drawPath(scope, this.renderPath, stroke, this.strokeAlpha, style, 48);
        }
    }

    public final void updateTrimPath() {
        // A full 0 to 1 trim reuses the source path, with no copy or measuring.
        if (this.trimStart == 0.0f && this.trimEnd == 1.0f) {
            this.renderPath = this.path;
            return;
        }
        // On the first trim a separate path is allocated so the source is never changed; later
        // trims rewind that path and keep its even-odd or nonzero fill type.
        if (NullChecks.areEqual(this.renderPath, this.path)) {
            this.renderPath = PathHandles.create();
        } else {
            int fillType = this.renderPath.androidPath.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
            this.renderPath.androidPath.rewind();
            this.renderPath.setFillType(fillType);
        }
        LazyValue trim = (LazyValue) this.trimState;
        Path source = this.path != null ? this.path.androidPath : null;
        ((PathMeasureHandle) trim.getValue()).measure.setPath(source, false);
        float length = ((PathMeasureHandle) trim.getValue()).measure.getLength();
        float f = this.trimStart;
        float f2 = this.trimOffset;
        // Start and end wrap around 1 after the offset is added. For example, trimStart 0.8,
        // trimEnd 1.0 and trimOffset 0.1 give start 0.9·L and end 0.1·L.
        float start = (f + f2) % 1.0f * length;
        float end = (this.trimEnd + f2) % 1.0f * length;
        // A wrapped span is drawn as two pieces: with start 0.9·L and end 0.1·L, the pieces are
        // 0.9·L to L and 0 to 0.1·L. A trimEnd of 1 with no offset gives end 0, so trimStart 0.2
        // yields 0.2·L to L plus an empty piece.
        if (start > end) {
            ((PathMeasureHandle) trim.getValue()).getSegment(start, length, this.renderPath);
            ((PathMeasureHandle) trim.getValue()).getSegment(0.0f, end, this.renderPath);
            return;
        }
        ((PathMeasureHandle) trim.getValue()).getSegment(start, end, this.renderPath);
    }

    public final String toString() {
        return this.path.toString();
    }
}
