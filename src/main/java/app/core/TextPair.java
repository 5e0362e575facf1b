package app.core;

/** Two texts shown together (a title and its description). */
public final class TextPair {
    public final Object first;
    public final Object second;

    public TextPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
