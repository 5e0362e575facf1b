package app.core;

/** Another name of StringFormatter: R8's outline of a StringBuilder chain. */
public final class TextBuilders extends StringFormatter {
}
