package app.core;

/** R8's outlines of a data class's hashCode and toString over Compose colours. */
public final class Support {
    /** Folds a colour into the hash: (hash + the colour's hash) * multiplier. */
    public static int mixHash(int hash, int multiplier, long color) {
        return (hash + Long.hashCode(color)) * multiplier;
    }

    /** Appends the colour's text (Color.toString) and then the next label. */
    public static void appendColor(long color, StringBuilder builder, String label) {
        builder.append(ColorValues.asString(color));
        builder.append(label);
    }
}
