/*
 * Immutable set of five context-menu colors stored as packed longs, with value equality, a hash
 * and a readable form built from all five.
 */
package app.core;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor  = backgroundColor;
        this.textColor        = textColor;
        this.iconColor        = iconColor;
        this.disabledTextColor  = disabledTextColor;
        this.disabledIconColor  = disabledIconColor;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ContextMenuColors)) return false;
        ContextMenuColors o = (ContextMenuColors) other;
        // Colors are compared field by field through ColorValues.areEqual, not with ==.
        return ColorValues.areEqual(this.backgroundColor, o.backgroundColor)
            && ColorValues.areEqual(this.textColor, o.textColor)
            && ColorValues.areEqual(this.iconColor, o.iconColor)
            && ColorValues.areEqual(this.disabledTextColor, o.disabledTextColor)
            && ColorValues.areEqual(this.disabledIconColor, o.disabledIconColor);
    }

    public final int hashCode() {
        int stability = ColorValues.stability;
        // Folds all five fields: the background hash times 31 is mixed with the text, icon and
        // disabled text colors by Support.mixHash, and the disabled icon hash is added last.
        return Long.hashCode(this.disabledIconColor)
            + Support.mixHash(
                Support.mixHash(
                    Support.mixHash(
                        Long.hashCode(this.backgroundColor) * 31,
                        31, this.textColor),
                    31, this.iconColor),
                31, this.disabledTextColor);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each Support.appendColor call gets one color and the label of the following field, so
        // labels and values alternate in declaration order. The last color is written by
        // ColorValues.asString before the closing parenthesis.
        Support.appendColor(this.backgroundColor, sb, ", textColor=");
        Support.appendColor(this.textColor, sb, ", iconColor=");
        Support.appendColor(this.iconColor, sb, ", disabledTextColor=");
        Support.appendColor(this.disabledTextColor, sb, ", disabledIconColor=");
        sb.append((Object) ColorValues.asString(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
