/*
 * Implements Hook around a single integer index fixed at construction; apply reads that index.
 */
package app.core;

public final class IndexedAction implements Hook {
    public final int index;

    public IndexedAction(int i) {
        this.index = i;
    }

    private final void onReset() {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    @Override
    public final void apply() {
        int index = this.index;
    }
}
