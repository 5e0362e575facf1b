package app.core;

/**
 * Receives the selection and whether it was already consumed.
 */
public interface SelectionListener {
    void onSelected(Selection selection, boolean isConsumed);
}
