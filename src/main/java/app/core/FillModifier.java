/*
 * Supplies a default paint modifier built from the values 0, 0 and 3; applying it just draws the
 * node's content through Painters.drawContent.
 */
package app.core;

public final class FillModifier extends PaintModifier {
    public static final FillModifier DEFAULT = new FillModifier(0, 0, 3);

    public FillModifier(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    public final void apply(PaintScope scope, PaintTarget target, ContentNode node, PaintContext context) {
        Painters.drawContent(node, context);
    }
}
